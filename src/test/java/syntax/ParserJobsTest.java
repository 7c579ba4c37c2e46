package syntax;

import static org.junit.jupiter.api.Assertions.*;
import static vital.TestVital.edt;

import alvirio.Unparser;

import gui.ItemContentDeclValue;
import gui.ItemGUI;
import gui.ModuleInterGUI;
import gui.ProgramGUI;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import parser.ParseException;
import parser.VitalParser;

import vital.TestVital;
import vital.Vital;

/**
 * The parser jobs: the three console test mains, a library module with every declaration form,
 * items typed into the edit bar, and syntax errors; then the rules they rest on (operator fixity,
 * negative numbers, characters as the Unparser writes them).
 */
class ParserJobsTest {

	/* ------------------------------------------------------------ console mains */

	/** Runs a console main in its own JVM (the parser is static: one per JVM) with the input on
	 *  standard input, and returns its first n lines of output. */
	static List run(String main, String input, int n) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), main)
			.redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		List lines = new ArrayList();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		while (lines.size() < n && (line = out.readLine()) != null)
			lines.add(line);
		p.destroyForcibly();
		return lines;
	}

	@Test
	void parserTestPrintsTheTreeOfAnExpression() throws Exception {
		List lines = run("syntax.ParserTest", "map (\\x -> x + 1) [1, 2] ;", 2);
		assertEquals("", lines.get(0));
		assertEquals(">> (APP (APP map \\x  -> (TERM x + 1)) (APP (APP (:) 1) (APP (APP (:) 2) [])))", lines.get(1));
	}

	@Test
	void patTestPrintsEachPatternUpToTheEnd() throws Exception {
		List lines = run("syntax.PatTest", "x : xs ; Just (a, _) ;\n-1 ; v@[p, 'c'] ; K { f = \"s\" }", 9);
		assertEquals(List.of("(PTM x : xs)", "(PAPP Just (TUP a, _))", "-1", "(v @ [p, 'c'])",
			"(LAB K  f = \"s\")"), lines);
	}

	@Test
	void typeTestPrintsEachTypeUpToTheEnd() throws Exception {
		List lines = run("syntax.TypeTest", "(a -> b) -> [a] -> Maybe (Int, b) ; M.T () ; (,) ; (->)", 9);
		assertEquals(List.of("((a -> b) -> ([a] -> (TYAPP  Maybe (TYPETUP Int, b))))", "(TYAPP  M.T ())", "(,)",
			"( -> )"), lines);
	}

	/* ------------------------------------------------------------ library module */

	/** A library module is read as ModuleNormGUI reads lib/X.hs: getParser, then moduleTerminated. */
	@Test
	void aLibraryModuleWithEveryDeclarationFormParses() throws Exception {
		String text = new String(Files.readAllBytes(Paths.get("src/test/resources/syntax/Forms.hs")), StandardCharsets.UTF_8);
		VitalParser.getParser(new StringReader(text));
		Module m = VitalParser.moduleTerminated();
		assertEquals("module Forms(area, Forms.twice, (<+>), Shape, Pair(..), Rec(Rec, (:@), x), Sized) where {\n"
			+ "import Other;\n\n"
			+ "data Shape = Sq Int | Int :# Int | Box {w :: Int, h :: Int} | (:%) Int Int;\n"
			+ " newtype Wrap a = Wrap a;\n"
			+ " type Pair a = ((TYPETUP a, [a]) -> (TYAPP  Maybe a));\n"
			+ " class Sized a where\nsize :: (a -> Int);\ninfixl 6 <+>;\n(DeclValue (PAPP size x) = 0);\n"
			+ " instance Sized Shape where\n(DeclValue (PAPP size s) = (APP area s));\n"
			+ " area, twice :: (Shape -> Int);\n"
			+ " infixr 5 <+>, `cat`, :#;\n"
			+ " primitive primPlusInt, primNegate :: (Int -> Int);\n"
			+ " (DeclValue (PAPP area s) = case s of {(PAPP Sq n) -> (TERM n * n) where {}; (PTM a :# b) -> (TERM a * b) where {}; "
			+ "_ -> -1 where {}} where {(DeclValue unused = 0)});\n"
			+ " (DeclValue (PTM x <+> y) = x);\n"
			+ " (DeclValue (PTM x `cat` y) = y);\n"
			+ " (DeclValue (PAPP twice n) | (TERM n > 0) = (TERM n + n));\n"
			+ "}\n", m.toString());
	}

	/* ------------------------------------------------------------ items */

	/** Types each text into the edit bar of a new module, compiles, and returns the values of the
	 *  value items (the content class for the others) and the error log. */
	static List items(String... texts) throws Exception {
		Vital v = TestVital.start();
		List result = new ArrayList();
		try {
			ProgramGUI pg = v.getProgramGUI();
			edt(() -> pg.newModuleInter("Parse"));
			for (String t : texts)
				edt(() -> pg.doneButtonAction(t, ""));
			edt(() -> {
				ModuleInterGUI m = (ModuleInterGUI) pg.getCurrentModule();
				for (Object o : m.getItemList()) {
					Object c = ((ItemGUI) o).getItemContent();
					result.add(c instanceof ItemContentDeclValue
						? Unparser.unparse(((ItemContentDeclValue) c).getNode(), m)
						: c.getClass().getSimpleName());
				}
			});
			result.add(TestVital.errors(v));
		}
		finally {
			TestVital.stop(v);
		}
		return result;
	}

	@Test
	void itemTextsParseAsDeclarationsOrExpressions() throws Exception {
		List r = items(
			"data Shape = Sq Int | Int :# Int",
			"area :: Shape -> Int",
			"area s = case s of { Sq n -> n * n ; a :# b -> a * b }",
			"-- a comment",
			"area (3 :# 4) + area (Sq 2)",
			"let { xs = [1, 3 .. 9] } in (xs, \"ok\")",
			"(\\k -> case Just 5 of { y@(Just z) -> (k, y, z) }) 1");
		assertEquals(List.of("ItemContentDecl", "ItemContentDecl", "", "ItemContentComment", "16",
			"([1, 3, 5, 7, 9], ['o', 'k'])", "(1, (Just 5), 5)", ""), r);
	}

	@Test
	void aSyntaxErrorIsReportedWithItsLineAndColumn() throws Exception {
		List r = items("f x =\n  x + ) 1", "y = {- not closed", "z = 1 \u00a7 2");
		String errors = (String) r.get(3);
		assertTrue(errors.contains("Encountered \" \")\" \") \"\" at line 2, column 7."), errors);
		assertTrue(errors.contains("Lexical error at line 1, column 18."), errors);
		assertTrue(errors.contains("\"\\u00a7 \"\" at line 1, column 7."), errors);
		// a module read from a file gets the same message
		VitalParser.getParser(new StringReader("module M where {\n  x = 1 ;\n  y = = 2 }"));
		ParseException e = assertThrows(ParseException.class, () -> VitalParser.moduleTerminated());
		assertTrue(e.getMessage().contains("at line 3, column 7."), e.getMessage());
	}

	/* ------------------------------------------------------------ rules */

	/** Operators are grouped by their declared fixity when the module is compiled: higher
	 *  precedence first; at equal precedence, as PatTerm does, to the right after an infixr
	 *  operator and to the left otherwise (infixl, infix, undeclared). */
	@Test
	void operatorsAreResolvedByFixityAndPrecedence() throws Exception {
		List r = items(
			"infixr 6 <->", "x <-> y = x - y",
			"infixl 6 <~>", "x <~> y = x - y",
			"infix 6 <=>", "x <=> y = x - y",
			"10 <-> 3 <-> 2", "10 <~> 3 <~> 2", "10 <=> 3 <=> 2",
			"10 <-> 2 * 3 <~> 1",
			"[1] ++ 2 : 3 : []", "x `sub` y = x - y", "10 `sub` 3 `sub` 2",
			"infixr 5 +++", "xs +++ ys = ys", "1 : [2] +++ [3]");
		assertEquals(List.of("ItemContentDecl", "", "ItemContentDecl", "", "ItemContentDecl", "",
			"9", "5", "5", "5", "[1, 2, 3]", "", "5", "ItemContentDecl", "", "[1, 3]", ""), r);
	}

	/** The Unparser writes negative numbers bare, (Just -3), and characters unescaped; both read
	 *  back. A minus before a number is a negative literal after a constructor only. */
	@Test
	void negativeNumbersAndCharactersReadBackAsTheUnparserWritesThem() throws Exception {
		List r = items(
			"Just (0 - 3)", "(Just -3)", "RGB -1 2 -3", "- (1 + 2)", "-2.5", "n = 5", "n -1",
			"'\\''", "'''", "'\\\\'", "['\\', 'a']", "\"a\\tb\"");
		assertEquals(List.of("(Just -3)", "(Just -3)", "(RGB -1 2 -3)", "-3", "-2.5", "5", "4",
			"'''", "'''", "'\\'", "['\\', 'a']", "['a', '\t', 'b']", ""), r);
	}
}

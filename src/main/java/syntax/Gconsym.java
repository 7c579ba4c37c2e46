package syntax;

/**
 * Constructor symbol: ":" (ColonSym) or a possibly qualified symbol such as ":+" (Qconsym).
 */
public abstract class Gconsym extends Qconop {
}

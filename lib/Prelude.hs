-- The Prelude: imported first by every module.
-- Bool (False, True), Maybe (Nothing, Just), (), lists ([], :) and tuples are built in
-- and are not declared here. Cons (:) is infixr 5.
-- There is no type checker: signatures are documentation. A class method chooses its
-- instance by the value of its first argument, when the program runs.

module Prelude where {

-- Fixities

infixl 7 *, /, `quot`, `rem` ;
infixl 6 +, - ;
infixr 5 ++ ;
infix 4 ==, /=, <, <=, >, >= ;

-- Primitives (alvirio.PrimInstrTable)

primitive primPlusInt, primQuotInt, primRemInt :: Int -> Int -> Int ;
primitive primPlusDouble, primDivideDouble :: Double -> Double -> Double ;
primitive primATan2Double :: Double -> Double -> Double ;  -- y x
primitive primPlus, primMinus, primMul :: a -> a -> a ;    -- Int and Int, or Double and Double
primitive primNegate, primAbs, primSignum :: a -> a ;      -- Int or Double
primitive primLT, primLTE, primGTE, primGT, primEq :: a -> a -> Bool ;
primitive primPred, primSucc :: a -> a ;
primitive primIntToDouble :: Int -> Double ;
primitive primTruncate, primRound, primCeiling, primFloor :: Double -> Int ;
primitive primShowDouble :: Double -> String ;
primitive primPiDouble :: Double ;
primitive primSqrtDouble, primExpDouble, primLogDouble, primSinDouble, primCosDouble,
          primASinDouble, primACosDouble, primATanDouble :: Double -> Double ;
primitive primOrd, primFromEnum :: a -> Int ;
primitive primChr :: Int -> Char ;
primitive primToEnum :: a -> Int -> Maybe a ;              -- a value of the type wanted, its index
primitive primError :: String -> a ;
primitive primImageFile :: String -> Image ;               -- from images/
primitive primScaleImage :: Int -> Int -> Image -> Image ; -- width height image
primitive primImageSize :: Image -> (Int, Int) ;
primitive primFontSize :: Format -> String -> (Int, Int) ;
primitive primMidiFile :: String -> Midi ;                 -- from midi/
primitive primMkMidiSequence :: Sequence -> Midi ;
primitive primMidiInstrumentName :: Int -> String ;
primitive primPlayMidi :: Midi -> Action ;
primitive primStopMidi :: Action ;
primitive primDisplayString :: String -> Action ;
primitive primWriteMidiFile :: String -> Midi -> Action ;  -- file sequence
primitive primNextAction :: Action -> Action -> Action ;
primitive primDelayAction :: Int -> Action -> Action ;     -- milliseconds action
primitive primTextFile :: String -> String ;               -- from files/
primitive primListVector :: Int -> [a] -> Vector a ;       -- size elements
primitive primSize :: Vector a -> Int ;
primitive primIndex :: Vector a -> Int -> a ;
primitive primElems :: Vector a -> [a] ;
primitive primUpdate :: Vector a -> Int -> a -> Vector a ; -- vector index element

-- Styles, read by style.Translator by constructor name and field order

-- Text mode: 0 draws a String, 1 draws show of the value, 2 draws any value.
-- List: element style, step (x, y) from one element to the next.
-- Comment: border, background, format, hyperlink to a module.
-- Rotate: style, degrees. View: function applied to the value, style of its result.
data Style = Hide | Text Int Format | Data [VStyle] | List FStyle (Int, Int) | Picture | This
           | Comment Colour Colour Format (Maybe String) | Rotate Style Int | View (a -> b) Style ;

-- VJuxta: constructor name style, field styles, horizontal?, format.
-- VIndiv: box, name style, name offset, field styles, field offsets, decoration, format.
data VStyle = VHide | VJuxta CStyle [FStyle] Bool Format
            | VIndiv Box CStyle (Int, Int) [FStyle] [(Int, Int)] d Format ;

data CStyle = CHide | CText Box Format | CImage Image ;

-- FText: box, text mode (as in Text), format. FLink: box, link, style of the target.
data FStyle = FHide | FText Box Int Format | FImage Box | FLink Box Link Style ;

-- Format font size colour bold italic.
data Format = NoFormat | Format Font Int Colour Bool Bool ;

-- Box width height border background.
data Box = NoBox | Box Int Int Colour Colour ;

-- Link offset horizontal-first colour box.
data Link = NoLink | Link (Int, Int) Bool Colour Box ;

-- Read by constructor index: keep this order. NoColour draws nothing.
data Colour = RGB Int Int Int | NoColour | Black | Blue | Green | Cyan | Red | Magenta | Yellow | White ;

-- Read by constructor index: keep this order.
data Font = Serif | SansSerif | Monospaced | Dialog | DialogInput ;

-- Music, read by alvirio.TranslatorMidi: note velocity tick, or tick (4 ticks a quarter note).
data MidiEvent = NoteOff Int Int Int | NoteOn Int Int Int | SustainOff Int | SustainOn Int ;

-- Track instrument events.
data Sequence = Sequence [Track] ;
data Track = Track Int [MidiEvent] ;

-- Classes the program uses

-- show writes values as Haskell does, except Strings (lists of Chars: "['a','b']");
-- a value of a type without an instance shows as "<value>".
class Show a where {
  show :: a -> String ;
  shows :: a -> String -> String ;
  show x = "<value>" ;
  shows x s = show x ++ s
} ;

instance Show Int where {
  show n = shows n "" ;
  shows n s = if n < 0 then '-' : shows (negate n) s
              else if n < 10 then chr (ord '0' + n) : s
              else shows (quot n 10) (chr (ord '0' + rem n 10) : s)
} ;

instance Show Double where {
  show d = primShowDouble d
} ;

instance Show Char where {
  show c = "'" ++ (c : "'")
} ;

instance Show Bool where {
  show b = if b then "True" else "False"
} ;

instance Show (Maybe a) where {
  show m = case m of {
    Nothing -> "Nothing" ;
    Just x -> let { s = show x } in
      "Just " ++ (case x of {
                    Just y -> "(" ++ s ++ ")" ;
                    _ -> case s of { ('-' : r) -> "(" ++ s ++ ")" ; _ -> s } })
  }
} ;

-- Every list, Strings too, shows its elements: "['a','b']".
instance Show [a] where {
  show xs = case xs of {
    [] -> "[]" ;
    (y : ys) -> "[" ++ show y ++ concat (map (\z -> "," ++ show z) ys) ++ "]"
  }
} ;

instance Show (a, b) where {
  show t = case t of { (x, y) -> "(" ++ show x ++ "," ++ show y ++ ")" }
} ;

instance Show (a, b, c) where {
  show t = case t of { (x, y, z) -> "(" ++ show x ++ "," ++ show y ++ "," ++ show z ++ ")" }
} ;

-- The style of a value drawn on the canvas: by default as Text.getDefaultStyle draws it.
class Styled a where {
  style :: a -> Style ;
  style x = Text 2 (Format Monospaced 14 Black False False)
} ;

-- A module gives its own types instances: edit lists the right-click menu entries
-- (label, new value); adjust gets the mouse point relative to the item.
class Edit a where {
  edit :: a -> [(String, a)]
} ;

class Adjust a where {
  adjust :: a -> (Int, Int) -> a
} ;

-- Division: Int operands are turned into Doubles, so 10 / 4 is 2.5. The first operand
-- chooses: 10 / 4.0 and 10.0 / 4 are type errors, as Int and Double mix nowhere.
class Fractional a where {
  (/) :: a -> a -> a
} ;

instance Fractional Double where {
  x / y = primDivideDouble x y
} ;

instance Fractional Int where {
  x / y = primDivideDouble (primIntToDouble x) (primIntToDouble y)
} ;

-- Numbers (Int and Int, or Double and Double)

x + y = primPlus x y ;
x - y = primMinus x y ;
x * y = primMul x y ;
negate x = primNegate x ;
abs x = primAbs x ;
signum x = primSignum x ;
quot x y = primQuotInt x y ;
rem x y = primRemInt x y ;
intToDouble n = primIntToDouble n ;
truncate x = primTruncate x ;
round x = primRound x ;
ceiling x = primCeiling x ;
floor x = primFloor x ;
pi = primPiDouble ;
sqrt x = primSqrtDouble x ;
exp x = primExpDouble x ;
log x = primLogDouble x ;
sin x = primSinDouble x ;
cos x = primCosDouble x ;
asin x = primASinDouble x ;
acos x = primACosDouble x ;
atan x = primATanDouble x ;
atan2 y x = primATan2Double y x ;

-- Comparisons (Int, Double or Char)

x == y = primEq x y ;
x /= y = not (primEq x y) ;
x < y = primLT x y ;
x <= y = primLTE x y ;
x > y = primGT x y ;
x >= y = primGTE x y ;

-- Enumerations (Int, Char and types of constructors without fields)

succ x = primSucc x ;
pred x = primPred x ;
ord c = primOrd c ;
chr n = primChr n ;
fromEnum x = primFromEnum x ;
-- toEnum x n: the value of index n of the type of x.
toEnum x n = case primToEnum x n of {
  Just y -> y ; Nothing -> error "Error: PrimToEnum: argument out of range" } ;

-- Arithmetic sequences: [a ..], [a, b ..], [a .. c], [a, b .. c] (syntax.ExpArithSeq).
-- The steps are counted on the indices (fromEnum) and turned back with toEnum, so they
-- work on Int, Char and constructors without fields, not on Double. [x ..] and [x, y ..]
-- end where primToEnum answers Nothing: past the last (or first) constructor of a type.
from x = justs (map (primToEnum x) (iterate (\n -> n + 1) (fromEnum x))) ;
fromThen x y = let { d = fromEnum y - fromEnum x } in
  justs (map (primToEnum x) (iterate (\n -> n + d) (fromEnum x))) ;
justs ms = case ms of { (Just y : ys) -> y : justs ys ; _ -> [] } ;
fromTo x z = let { c = fromEnum z } in
  map (toEnum x) (takeWhile (\n -> n <= c) (iterate (\n -> n + 1) (fromEnum x))) ;
fromThenTo x y z = let { a = fromEnum x ; d = fromEnum y - a ; c = fromEnum z } in
  map (toEnum x) (takeWhile (\n -> if d < 0 then n >= c else n <= c) (iterate (\n -> n + d) a)) ;

-- Errors: error "..." is a value that draws as its message.
error s = primError s ;

-- Booleans

not b = if b then False else True ;

-- Functions and lists

xs ++ ys = case xs of { [] -> ys ; (z : zs) -> z : (zs ++ ys) } ;
map f xs = case xs of { [] -> [] ; (y : ys) -> f y : map f ys } ;
concat xss = case xss of { [] -> [] ; (xs : rest) -> xs ++ concat rest } ;
iterate f x = x : iterate f (f x) ;
takeWhile p xs = case xs of { [] -> [] ; (y : ys) -> if p y then y : takeWhile p ys else [] }

}

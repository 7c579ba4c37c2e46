-- Vital 2.1: a library module with every declaration form (read by ParserJobsTest)
module Forms (area, Forms.twice, (<+>), Shape, Pair(..), Rec(Rec, (:@), x), Sized) where {
  import Other ;
  {- data: prefix, infix, record and parenthesised constructors -}
  data Shape = Sq Int | Int :# Int | Box { w, h :: Int } | (:%) Int Int ;
  newtype Wrap a = Wrap a ;
  type Pair a = (a, [a]) -> Maybe a ;
  class Sized a where { size :: a -> Int ; infixl 6 <+> ; size x = 0 } ;
  instance Sized Shape where { size s = area s } ;
  area, twice :: Shape -> Int ;
  infixr 5 <+>, `cat`, :# ;
  primitive primPlusInt, primNegate :: Int -> Int ;
  area s = case s of { Sq n -> n * n ; a :# b -> a * b ; _ -> -1 } where { unused = 0 } ;
  x <+> y = x ;
  x `cat` y = y ;
  twice n | n > 0 = n + n ;
}

-- Vital 2.1
--@item 50 50 true 1
--@style 
-- Squares of the odd numbers
--@item 50 100 true 1
--@style 
odds = [1, 3 .. 9]
--@item 50 150 true 1
--@style 
sq x = x * x
--@item 50 200 true 1
--@style 
map sq odds
--@item 50 250 true 1
--@style List (FText (Box 40 20 Black White) 2 (Format Monospaced 12 Black False False)) (45, 0)
map sq odds

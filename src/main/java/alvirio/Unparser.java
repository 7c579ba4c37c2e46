package alvirio;

import gui.ModuleInterGUI;
import gui.ProgramGUI;

import javax.swing.ImageIcon;

import syntax.Constructor;
import syntax.GConstructor;

/**
 * {@code unparse (node, moduleInterGUI)} returns the string corresponding to the argument {@code node}.
 * {@code unparseAndSubst (node, moduleInterGUI, replacementText, locator)} returns the string corresponding to the
 * argument {@code node} after the subterm selected by {@code locator} has been replaced by {@code replacementText}.
 */
public final class Unparser
{
  private static final int INITIAL_CAPACITY = 1024; 
  /**
   * append checks the length before appending, so the output can exceed 5000 by the length of the
   * final piece. At length 5000 the check still passes, and a 300-char string leaves 5300.
   */
  private static final int MAXIMAL_CAPACITY = 5000;
  private static final char BRA = '(';
  private static final char KET = ')';
  private static final char SPACE = ' ';
  private static final char SINGLE_QUOTE = '\'';
  
  final ModuleInterGUI moduleInterGUI;
  final ProgramGUI programGUI;
  final StringBuffer sb;
  final String replacementText;
  final Locator locator;
  
  // constructor for plain unparsing
  private Unparser (ModuleInterGUI moduleInterGUI)
  {
    this.moduleInterGUI = moduleInterGUI;
    programGUI = moduleInterGUI.getProgramGUI();
    sb = new StringBuffer (INITIAL_CAPACITY);
    locator = null;
    replacementText = null;
  }
  
  //constructor for substitution
  private Unparser (ModuleInterGUI moduleInterGUI, String replacementText, Locator locator)
  {
   
    this.moduleInterGUI = moduleInterGUI;
    this.replacementText = replacementText;
    this.locator = locator;
    programGUI = moduleInterGUI.getProgramGUI();
    sb = new StringBuffer (INITIAL_CAPACITY);
  }
  
  private static class BufferOverflowException extends Exception
  {
    private final Unparser unparser;
  
    private BufferOverflowException (Unparser unparser)
    {
      this.unparser = unparser;
    }
  }
  
  /**
   * {@code unparse (node, moduleInterGUI)} returns the string corresponding to the argument {@code node}.
   */
  public static String unparse (Node node, ModuleInterGUI moduleInterGUI)
  {
    Unparser unparser = new Unparser (moduleInterGUI);
    try
    {
      unparser.unpar (node);      
    }
    catch (BufferOverflowException exc)
    {
      // On overflow, the partial text is discarded and an error term is returned in its place.
      moduleInterGUI.getVital().warn ("Copy error: selected term too large");
      return "(error \"Selected term too large\")";
    }
    return unparser.sb.toString();
  } // end of unparse
  
  /**
   * {@code unparseAndSubst (node, moduleInterGUI, replacementText, locator)} returns the string corresponding to the
   * argument {@code node} after the subterm selected by {@code locator} has been replaced by {@code replacementText}.
   */

  public static String unparseAndSubst (Node node, ModuleInterGUI moduleInterGUI, 
                                          String replacementText, Locator locator)
  {
    Unparser unparser = new Unparser (moduleInterGUI, replacementText, locator);
    try
    {
      unparser.unpar (node);      
    }
    catch (BufferOverflowException exc)
    {
      moduleInterGUI.getVital().warn ("Paste error: resultant term too large");
      return "(error \"Resultant term too large\")";
    }
    return unparser.sb.toString();
  } // end of unparseAndSubst
 
  /**
   * internal non-static unparse
   */
  private void unpar (Node node)
  throws BufferOverflowException
  {
    // Reduces first so the value is in head form before its kind is inspected.
    node.reduce (programGUI);
    Value value = node.getValue();
    
    if (value instanceof ValueLit)
    {
      Object literal = ((ValueLit) value).getLiteral(); 
      if (literal instanceof ImageIcon)
      {
        error ("ImageIcon value");        
      }
      else
      {
        // Character literals get single quotes, so 'a' stays 'a'. Other literals are written using
        // toString with no quoting.
        if (literal instanceof Character) append (SINGLE_QUOTE);
        append (literal.toString());        
        if (literal instanceof Character) append (SINGLE_QUOTE);
      }
    }
    else if (value instanceof ValueData)
    {
      ValueData valueData = (ValueData) value;
      GConstructor gConstructor = valueData.getGConstructor();
      Node[] args = valueData.getFields();
      int arity = args.length;
      if (gConstructor instanceof Constructor)
      {
        Constructor constructor = (Constructor) gConstructor;
        // A non-null result means the constructor is a list constructor (cons or nil), and
        // unparList prints it in bracket form.
        Boolean isCons = constructor.checkList();
        if (isCons != null)
        {
          unparList (node);
        }
        else
        {
          boolean inScope = moduleInterGUI.getConstructorCache().isInScope (constructor);
          String ident = constructor.getName();
          if (inScope)
          {
            // Constructors with no arguments are written bare, with no brackets.
            boolean useBrackets = arity>0;
            if (useBrackets) append (BRA);
            if (!constructor.isConOp())
            {
               append (ident);
              for (int i=0; i<arity; i++)
              {
                append(SPACE); // SPACE
                unpar (args[i], i);
              }
            }
            else
            {
              // An infix constructor operator is assumed to have exactly two arguments.
              Node left = args[0];
              Node right = args[1];
              unpar (left, 0); // index 0
              append(SPACE);
              append(ident);
              append(SPACE);
              unpar (right, 1); // index 1
            }
            if (useBrackets) append (KET);
          }
          else
          {
            error ("Out-of-scope constructor encountered");
          }
        }
      }
      else // tuple data constructor
      {
        append (BRA);
        // Tuples are assumed to have at least one field, so args[0] is read unconditionally.
        unpar (args[0], 0); // index 0
        for (int i=1; i<arity; i++)
        {
          append(", ");
          unpar (args[i], i); // index i
        }
        append (KET);
      }
    }
    else if (value instanceof ValueError)
    {
      ValueError ve = (ValueError) value;
      error (ve.getErrorMessage());
    }
    // other kinds of value produce no output
  } // unpar

  /**
   * {@code unpar (node, index)}
   */
  private void unpar (Node node, int index)
  throws BufferOverflowException
  {
    // When a locator is present, the argument index is pushed and popped around the call so the
    // locator's path stays in step with the recursion.
    if (locator == null)
    {
      unpar (node);      
    }
    else
    {
      locator.push (index);
      if (locator.isSelected()) // replace node by replacementText
      {
        append (replacementText);      
      }
      else
      {
        unpar (node);
      }
      locator.pop();
    }
  } // end of unpar
  
  /**
   * {@code unparList (node)}
   */
  private void unparList (Node node)
  throws BufferOverflowException
  {
    // Walks the tail chain in a loop rather than recursing. Heads use locator index 0 and each
    // tail uses index 1.
    boolean firstTime = true;
    int unparListPushes = 0;
    String slaveNodePrefix;
    Node slaveNode = node;
    Node[] args;
    Node head, tail;
    Value value;
    ValueData valueData;
    GConstructor gConstructor;
    Boolean isCons;
outer:
    for (;;)
    {
      slaveNode.reduce (programGUI);
      value = slaveNode.getValue();
      if (value instanceof ValueData)
      {
        valueData = (ValueData) value;
        gConstructor = valueData.getGConstructor();
        isCons = gConstructor.checkList();
        if (isCons == null)
        {
          programGUI.warn ("Badly-formed list encountered during COPY/PASTE");
          break outer;
        }
        else if (!isCons.booleanValue())
        {
          if (firstTime)
          {
            append ("[]");
          }
          else
          {
            append ("]");
          }
          break outer;
        }
        else // now expect ':'
        {
          args = valueData.getFields();
          head = args[0];
          tail = args[1];
          if (firstTime)
          {
            append("[");
            firstTime = false;
          }
          else
          {
            append(", ");
          }
          unpar (head,0);
          slaveNode = tail;
          if (locator == null) continue outer;

          // Each tail pushed here is counted so that all of them are popped after the loop,
          // whichever way it exits.
          locator.push (1);
          unparListPushes++;
          
          if (locator.isSelected())
          {
            // replacement text is either '[]', meaning [e1,..,en] has become [e1,..en] or
            //   [subst  ...], indicating replacement (->subst) of the tail
            if (replacementText.intern() == "[]")
            {
              slaveNodePrefix = "]";
            }
            else if (replacementText.startsWith("["))
            {
              // Continues the already-open list with the replacement text. Unparsing [1,2,3] with
              // the first tail selected and replacement "[9]" gives "[1, 9]".
              slaveNodePrefix = ", "  + replacementText.substring(1);
            }
            else
            {
              programGUI.warn ("Cannot perform this substitution");
              break; // results in non-wellformed expression
            }
            append (slaveNodePrefix);
            break;
          }          
        }
      }
      else
      {
        programGUI.warn ("Badly-formed list encountered during COPY/PASTE");
        break;
      }
    }
    // Pops are only needed when a locator is present, since pushes happen only then.
    if (locator == null) return;
    
    for (int i=0; i<unparListPushes; i++)
    {
      locator.pop();
    }

  } // end of unparList
  
  /**
   * append (String s)
   */
  private void append (String s)
  throws BufferOverflowException // do not allow unlimited growth
  {
    if (sb.length() > MAXIMAL_CAPACITY) throw new BufferOverflowException(this);
    sb.append (s);
  }
  
  /**
   * append (char c)
   */
  private void append (char c)
  throws BufferOverflowException // do not allow unlimited growth
  {
    if (sb.length() > MAXIMAL_CAPACITY) throw new BufferOverflowException(this);
    sb.append (c);
  }
  
  private void error (String s)
  {
    // Error text bypasses the size limit, because it goes through sb directly rather than through
    // append.
    sb.append ("(error \"" + s + "\")");
    programGUI.warn ("Problem during COPY operation: " + s);
  }
  
} // end of Unparser

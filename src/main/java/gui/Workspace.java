/*
 * Paints a module's workspace background: a fill in the style's colour, an optional grid aligned
 * to the workspace offset, an optional ruler centred in the view, and then the two axes through
 * the offset point. The style is read again on every display, while the offset object is fetched
 * once when the workspace is built.
 */
package gui;

import java.awt.Graphics;
import java.awt.Point;

import style.ModuleStyle;

public final class Workspace {// Begin class Workspace

  private final ModuleGUI module;
  /**
   * Fetched once in the constructor; display reads its current vector on each call.
   */
  private final MCVector mcOffset;

  Workspace(ModuleGUI module) {
    this.module = module;
    mcOffset = module.getMCWorkspaceOffset();
  }

  final void display(Graphics g, int width, int height) {
    ModuleStyle style = module.getModuleStyle();
    g.setColor(style.getWorkspaceBgColor());
    g.fillRect(0,0,width,height);
    Point p = mcOffset.getVector();
    ProgramGUI programGUI = module.getProgramGUI();
    if (programGUI.getShowGrid()) {
      // The interval must be non-zero, because it is used with % below, and positive, because the
      // loops step by it.
      int m = style.getGridInterval();
      g.setColor(style.getGridColor());
      // Starting at the offset modulo the interval makes one grid line fall on the vertical axis.
      // With offset 130 and interval 50, lines are drawn at 30, 80, 130 and so on; a negative
      // offset such as -20 starts off-screen at -20 and then 30.
      for (int i = p.x % m; i < width; i += m)
        g.drawLine(i,0,i,height);
      for (int i = p.y % m; i < height; i += m)
        g.drawLine(0,i,width,i);
    }
    if (programGUI.getShowRuler()) {
      int centreX = width / 2;
      int centreY = height / 2;
      g.setColor(style.getRulerColor());
      g.drawLine(centreX,0,centreX,height);
      g.drawLine(0,centreY,width,centreY);
      // Three tick levels, each with its own spacing and length, run outward from the centre in
      // both directions along the horizontal line and hang below it; each increment must be
      // positive or the loop never ends.
      for (int i = 0; i < centreX; i+= style.getInc1()) {  // draw ticks
        int y = centreY + style.getTick1();
        g.drawLine(centreX + i,centreY,centreX + i,y);
        g.drawLine(centreX - i,centreY,centreX - i,y);
      }
      for (int i = 0; i < centreX; i+= style.getInc2()) {  // draw ticks
        int y = centreY + style.getTick2();
        g.drawLine(centreX + i,centreY,centreX + i,y);
        g.drawLine(centreX - i,centreY,centreX - i,y);
      }
      for (int i = 0; i < centreX; i+= style.getInc3()) {  // draw ticks
        int y = centreY + style.getTick3();
        g.drawLine(centreX + i,centreY,centreX + i,y);
        g.drawLine(centreX - i,centreY,centreX - i,y);
      }
      // The same three tick levels for the vertical line, drawn to the right of it.
      for (int i = 0; i < centreY; i+= style.getInc1()) {  // draw ticks
        int x = centreX + style.getTick1();
        g.drawLine(centreX,centreY + i,x,centreY + i);
        g.drawLine(centreX,centreY - i,x,centreY - i);
      }
      for (int i = 0; i < centreY; i+= style.getInc2()) {  // draw ticks
        int x = centreX + style.getTick2();
        g.drawLine(centreX,centreY + i,x,centreY + i);
        g.drawLine(centreX,centreY - i,x,centreY - i);
      }
      for (int i = 0; i < centreY; i+= style.getInc3()) {  // draw ticks
        int x = centreX + style.getTick3();
        g.drawLine(centreX,centreY + i,x,centreY + i);
        g.drawLine(centreX,centreY - i,x,centreY - i);
      }
    }
    // Drawn last so the axes sit on top of the grid and ruler.
    g.setColor(style.getAxisColor());
    g.drawLine(p.x,0,p.x,height);    // vertical axis
    g.drawLine(0,p.y,width,p.y);     // horizontal axis
  }

}// End class Workspace

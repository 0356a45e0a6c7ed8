package brine.plot;

import brine.brineListStruct;
import brine.math.brineMath;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 *
 *Piper plot of the brine data: the cation triangle at lower left, the
 *anion triangle at lower right and the diamond above between them.
*/

public class brinePiperPlot extends Canvas
  {
    /**Size of the plot*/
    static final int    WIDTH = 550;
    static final int    HEIGHT = 550;

    /**Left edge, base line, side of the triangles and gap between them*/
    static final double X0 = 20.0;
    static final double YB = 490.0;
    static final double SIDE = 240.0;
    static final double GAP = 30.0;
    static final double H = SIDE*Math.sqrt(3.0)/2.0;

    /**Cation triangle corners: Ca, Na+K, Mg*/
    static final double[] CX = {X0,X0+SIDE,X0+SIDE/2.0};
    static final double[] CY = {YB,YB,YB-H};
    /**Anion triangle corners: HCO3+CO3, Cl, SO4*/
    static final double[] AX = {X0+SIDE+GAP,X0+2.0*SIDE+GAP,X0+1.5*SIDE+GAP};
    static final double[] AY = {YB,YB,YB-H};
    /**Diamond: bottom corner and its two upper sides*/
    static final double   BX = X0+SIDE+GAP/2.0;
    static final double   BY = YB-GAP*Math.sqrt(3.0)/2.0;
    static final double[] U = {-SIDE/2.0,-H};
    static final double[] V = {SIDE/2.0,-H};

    /**Element indexes of each corner's group, in the order of the corners*/
    private static final int[][] CATION_GROUPS = {{20},{13,14},{19}};
    private static final int[][] ANION_GROUPS = {{77,78},{53},{87}};

    private brineListStruct   st = null;
    private brinePlotStruct[] stPlot = null;
    private int               iRow = -1;

    /**Constructor
     *@param st       	      Structure for use*/
    public brinePiperPlot(brineListStruct st)
      {
        super();
        this.st = st;
        setBackground(Color.white);
        setPreferredSize(new Dimension(WIDTH,HEIGHT));

        if(st!=null)
          {
            int[] iCations = brineMath.get_spec(brineMath._CATIONS,st);
            int[] iAnions = brineMath.get_spec(brineMath._ANIONS,st);
            stPlot = new brinePlotStruct[st.iCount];
            for(int i=0;i<st.iCount;i++)
              {
                brinePlotStruct p = new brinePlotStruct();
                p.depthStart = st.depthStart[i];
                p.depthEnd = st.depthEnd[i];
                p.cations = iCations;
                p.anions = iAnions;
                if(iCations!=null)
                  {
                    p.mgl_cations = brineMath.get_mg_per_liter(brineMath._CATIONS,i,iCations,st);
                    p.meql_cations = brineMath.mg_to_meq_per_liter(brineMath._CATIONS,iCations,
                                                                   p.mgl_cations);
                    p.per_meql_cations = brineMath.percent_meq_per_liter(brineMath._CATIONS,
                                                        iCations.length,p.meql_cations);
                  }
                if(iAnions!=null)
                  {
                    p.mgl_anions = brineMath.get_mg_per_liter(brineMath._ANIONS,i,iAnions,st);
                    p.meql_anions = brineMath.mg_to_meq_per_liter(brineMath._ANIONS,iAnions,
                                                                  p.mgl_anions);
                    p.per_meql_anions = brineMath.percent_meq_per_liter(brineMath._ANIONS,
                                                        iAnions.length,p.meql_anions);
                  }
                stPlot[i] = p;
              }
          }
      }

    /**Destructor for attached objects*/
    public void close()
      {
        if(stPlot!=null)
          {
            for(int i=0;i<stPlot.length;i++)
              stPlot[i].delete();
          }
        stPlot = null;
        st = null;
      }

    /**Return the width of the plot*/
    public int getPlotWidth()
      {return WIDTH;}

    /**Return the height of the plot*/
    public int getPlotHeight()
      {return HEIGHT;}

    /**Set the row number to highlight
     *@param iRow     Row to highlight*/
    public void setRow(int iRow)
      {
        this.iRow = iRow;
        repaint();
      }

    /**Return a BufferedImage of the plot*/
    public BufferedImage getImage()
      {
        BufferedImage image = new BufferedImage(WIDTH,HEIGHT,BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        draw(g);
        g.dispose();
        return image;
      }

    /**Paint the plot on the screen*/
    public void paint(Graphics g)
      {draw(g);}

    /**Draw the diagram and the samples
     *@param g        Graphics to draw on*/
    private void draw(Graphics g)
      {
        g.setColor(Color.white);
        g.fillRect(0,0,WIDTH,HEIGHT);
        g.setFont(new Font("Dialog",Font.PLAIN,12));

        //Triangles: the outline (f = 0) and grid lines every 20%
        g.setColor(Color.gray);
        for(int f=0;f<5;f++)
          {
            for(int i=0;i<3;i++)
              {
                drawLine(g,CX,CY,i,(i+1)%3,(i+2)%3,f/5.0);
                drawLine(g,AX,AY,i,(i+1)%3,(i+2)%3,f/5.0);
              }
          }
        //Diamond: the outline (f = 0 and 1) and grid lines every 20%
        for(int f=0;f<6;f++)
          {
            double d = f/5.0;
            line(g,BX+d*U[0],BY+d*U[1],BX+d*U[0]+V[0],BY+d*U[1]+V[1]);
            line(g,BX+d*V[0],BY+d*V[1],BX+d*V[0]+U[0],BY+d*V[1]+U[1]);
          }

        //Corner labels
        g.setColor(Color.black);
        int iText = (int) YB+18;
        g.drawString("Ca",(int) CX[0],iText);
        g.drawString("Na+K",(int) CX[1]-g.getFontMetrics().stringWidth("Na+K"),iText);
        g.drawString("Mg",(int) CX[2]-28,(int) CY[2]+4);
        g.drawString("HCO3+CO3",(int) AX[0],iText);
        g.drawString("Cl",(int) AX[1]-g.getFontMetrics().stringWidth("Cl"),iText);
        g.drawString("SO4",(int) AX[2]+8,(int) AY[2]+4);

        //Samples, the highlighted row last so that it stands on top
        if(stPlot!=null)
          {
            g.setColor(Color.blue);
            for(int i=0;i<stPlot.length;i++)
              {
                if(i!=iRow)
                  drawSample(g,stPlot[i],4);
              }
            if(iRow>=0 && iRow<stPlot.length)
              {
                g.setColor(Color.red);
                drawSample(g,stPlot[iRow],6);
                g.drawString("Depth: "+stPlot[iRow].depthStart+" - "+stPlot[iRow].depthEnd,
                             (int) X0,20);
              }
          }
      }

    /**Draw a grid line of a triangle where corner i holds the share f
     *@param g        Graphics to draw on
     *@param dX       X of the corners
     *@param dY       Y of the corners
     *@param i        Corner of the share
     *@param j        Corner at the line's start
     *@param k        Corner at the line's end
     *@param f        Share of corner i*/
    private void drawLine(Graphics g,double[] dX,double[] dY,int i,int j,int k,double f)
      {
        line(g,f*dX[i]+(1-f)*dX[j],f*dY[i]+(1-f)*dY[j],
               f*dX[i]+(1-f)*dX[k],f*dY[i]+(1-f)*dY[k]);
      }

    /**Draw a line between two points*/
    private void line(Graphics g,double x1,double y1,double x2,double y2)
      {
        g.drawLine((int) Math.round(x1),(int) Math.round(y1),
                   (int) Math.round(x2),(int) Math.round(y2));
      }

    /**Draw one sample in each field it has data for
     *@param g        Graphics to draw on
     *@param p        Sample plot values
     *@param iRadius  Radius of the point*/
    private void drawSample(Graphics g,brinePlotStruct p,int iRadius)
      {
        double[] dCat = getShares(p.cations,p.per_meql_cations,CATION_GROUPS);
        double[] dAn = getShares(p.anions,p.per_meql_anions,ANION_GROUPS);
        if(dCat!=null)
          point(g,dCat[0]*CX[0]+dCat[1]*CX[1]+dCat[2]*CX[2],
                  dCat[0]*CY[0]+dCat[1]*CY[1]+dCat[2]*CY[2],iRadius);
        if(dAn!=null)
          point(g,dAn[0]*AX[0]+dAn[1]*AX[1]+dAn[2]*AX[2],
                  dAn[0]*AY[0]+dAn[1]*AY[1]+dAn[2]*AY[2],iRadius);
        //Diamond: Na+K stays the same along the cation's projection, HCO3+CO3 along the anion's
        if(dCat!=null && dAn!=null)
          point(g,BX+(1-dCat[1])*U[0]+(1-dAn[0])*V[0],
                  BY+(1-dCat[1])*U[1]+(1-dAn[0])*V[1],iRadius);
      }

    /**Draw a point*/
    private void point(Graphics g,double x,double y,int iRadius)
      {
        g.fillOval((int) Math.round(x)-iRadius,(int) Math.round(y)-iRadius,
                   2*iRadius+1,2*iRadius+1);
      }

    /**Share of each corner's group in the sum of the three groups
     *@param iSpec    Species indexes
     *@param dPer     Percent meq/L of each species
     *@param iGroups  Element indexes of each corner's group
     *@return The three shares, null where there is no species or the sum is 0*/
    private double[] getShares(int[] iSpec,double[] dPer,int[][] iGroups)
      {
        double[] dShare = null;
        double   dTotal = 0.0;
        if(iSpec!=null && dPer!=null)
          {
            dShare = new double[3];
            for(int k=0;k<3;k++)
              {
                for(int i=0;i<iSpec.length;i++)
                  {
                    for(int j=0;j<iGroups[k].length;j++)
                      {
                        if(iSpec[i]==iGroups[k][j])
                          dShare[k] += dPer[i];
                      }
                  }
                dTotal += dShare[k];
              }
            if(dTotal>0)
              {
                for(int k=0;k<3;k++)
                  dShare[k] /= dTotal;
              }
            else
              dShare = null;
          }
        return dShare;
      }
  }

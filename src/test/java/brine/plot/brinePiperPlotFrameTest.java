/*
 * Checks the Piper plot window end to end. It renders the frame to an image and reads single
 * pixels at corners worked out from brinePiperPlot's constants, which this package can see. It
 * then drives the window's buttons on the event thread and checks the files, the browser call and
 * the example program they lead to. The two samples sit on opposite corners of every field, so
 * each plotted point lands on a known position.
 */
package brine.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import brine.brineListStruct;
import brine.gui.brinePiperPlotExample;
import brine.gui.brinePiperPlotFrame;
import brine.math.brineMathTest;

import gui.guiSearchDirectoryFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class brinePiperPlotFrameTest
  {
    /**
     * getRGB carries a full alpha byte and an RGB image reads back opaque, so drawn pixels compare
     * equal.
     */
    private static final int BLUE = Color.blue.getRGB();
    private static final int RED = Color.red.getRGB();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Row 0 a pure Ca-Cl water, row 1 a pure Na-HCO3 water
    private final brineListStruct st = brineMathTest.build(new int[] {20,53,13,77},
        new double[] {1000,1000,0,0},new double[] {0,0,1000,1000});

    @After
    public void closeWindows()
      {
        // Frame.getFrames still lists disposed frames, which is why later searches also test
        // isShowing.
        for(Window w : Window.getWindows())
          w.dispose();
      }

    private static <T extends Component> List<T> find(Container c,Class<T> k,List<T> found)
      {
        // Depth first, in the order components were added; that order decides which text field is
        // which.
        for(Component child : c.getComponents())
          {
            if(k.isInstance(child))
              found.add(k.cast(child));
            if(child instanceof Container)
              find((Container) child,k,found);
          }
        return found;
      }

    private static JButton button(Container c,String sText)
      {
        for(JButton b : find(c,JButton.class,new ArrayList<JButton>()))
          {
            if(b.getText().equals(sText))
              return b;
          }
        throw new AssertionError("no button "+sText);
      }

    private static int pixel(BufferedImage img,double x,double y)
      {return img.getRGB((int) Math.round(x),(int) Math.round(y));}

    @Test
    public void samplesLandOnTheirCornersAndTheRowIsHighlighted()
      {
        brinePiperPlotFrame frame = new brinePiperPlotFrame(st);
        BufferedImage img = frame.getImage();
        assertEquals(brinePiperPlot.WIDTH,img.getWidth());
        // Row 0 is all Ca and all Cl, so its points sit on the Ca and Cl corners. With Na+K and
        // HCO3+CO3 both 0, its diamond point is BX+U+V, the top corner.
        assertEquals(BLUE,pixel(img,brinePiperPlot.CX[0],brinePiperPlot.CY[0]));   // Ca
        assertEquals(BLUE,pixel(img,brinePiperPlot.AX[1],brinePiperPlot.AY[1]));   // Cl
        assertEquals(BLUE,pixel(img,brinePiperPlot.BX+brinePiperPlot.U[0]+brinePiperPlot.V[0],
                                    brinePiperPlot.BY+brinePiperPlot.U[1]+brinePiperPlot.V[1]));
        // Row 1 is all Na and HCO3, shares 1 and 1, so its diamond point is (1-1)U + (1-1)V from
        // the bottom corner, exactly BX, BY.
        assertEquals(BLUE,pixel(img,brinePiperPlot.CX[1],brinePiperPlot.CY[1]));   // Na+K
        assertEquals(BLUE,pixel(img,brinePiperPlot.BX,brinePiperPlot.BY));

        // Row 0 is drawn last, in red, with the larger radius; row 1 stays blue.
        frame.setRow(0);
        img = frame.getImage();
        assertEquals(RED,pixel(img,brinePiperPlot.CX[0],brinePiperPlot.CY[0]));
        assertEquals(BLUE,pixel(img,brinePiperPlot.CX[1],brinePiperPlot.CY[1]));

        // Row 2 is beyond the two rows, so nothing is red and row 0 is blue again.
        frame.setRow(2);
        assertEquals(BLUE,pixel(frame.getImage(),brinePiperPlot.CX[0],brinePiperPlot.CY[0]));
      }

    @Test
    public void noValidSpeciesDrawsTheEmptyDiagram()
      {
        // 30 has data but no meq weight
        BufferedImage img = new brinePiperPlotFrame(brineMathTest.build(new int[] {30},
                                new double[] {100})).getImage();
        // Element 30 leaves no species of either type, so no point is drawn; the grid and labels
        // use other colours.
        for(int x=0;x<img.getWidth();x++)
          for(int y=0;y<img.getHeight();y++)
            assertTrue(img.getRGB(x,y)!=BLUE);
      }

    @Test
    public void closeButtonDisposesTheWindow() throws Exception
      {
        brinePiperPlotFrame frame = new brinePiperPlotFrame(1,st);
        SwingUtilities.invokeAndWait(button(frame,"Close")::doClick);
        assertFalse(frame.isDisplayable());
        assertNull(frame.getImage());
      }

    @Test
    public void createPDFWritesThePngAndHtmlToTheChosenDirectory() throws Exception
      {
        brinePiperPlotFrame frame = new brinePiperPlotFrame(st);
        guiSearchDirectoryFrame pFirst = null;
        guiSearchDirectoryFrame pSearch = null;
        // A second press closes the chooser that the first one opened. The presses run on the
        // event thread, where no focus change can disarm the button half way through a click.
        for(int i=0;i<2;i++)
          {
            // pFirst keeps the chooser from the first press, so the window opened by the second
            // press can be told apart from it.
            pFirst = pSearch;
            SwingUtilities.invokeAndWait(button(frame,"Create PDF Document")::doClick);
            for(Frame f : Frame.getFrames())
              {
                if(f instanceof guiSearchDirectoryFrame && f.isShowing() && f!=pFirst)
                  pSearch = (guiSearchDirectoryFrame) f;
              }
          }
        assertFalse(pFirst.isDisplayable());
        assertNotNull(pSearch);
        List<JTextField> fields = find(pSearch,JTextField.class,new ArrayList<JTextField>());
        fields.get(0).setText(tmp.getRoot().getPath());

        // An empty name is refused with a message, and nothing is written
        fields.get(1).setText("");
        JButton btnOK = button(pSearch,"OK");
        // invokeLater, not invokeAndWait, since the refusal message is modal and would hold the
        // event thread until closed; the loop polls up to 100 times at 50 ms for it to show.
        SwingUtilities.invokeLater(btnOK::doClick);
        JDialog message = null;
        for(int i=0;i<100 && message==null;i++)
          {
            Thread.sleep(50);
            for(Window w : Window.getWindows())
              {
                if(w instanceof JDialog && w.isShowing())
                  message = (JDialog) w;
              }
          }
        assertNotNull(message);
        message.dispose();
        assertEquals(0,tmp.getRoot().list().length);

        fields.get(1).setText("brine");
        // The files are read right after the click returns, so they must be written while the
        // click is handled.
        SwingUtilities.invokeAndWait(btnOK::doClick);
        BufferedImage img = ImageIO.read(new File(tmp.getRoot(),"brine.png"));
        assertEquals(brinePiperPlot.WIDTH,img.getWidth());
        assertEquals(brinePiperPlot.HEIGHT,img.getHeight());
        String sHTML = new String(Files.readAllBytes(new File(tmp.getRoot(),"brine.html").toPath()));
        assertTrue(sHTML.contains("src=\"brine.png\""));
        assertFalse(pSearch.isDisplayable());
      }

    @Test
    public void brineDefinitionsHandsTheUrlToTheBrowser() throws Exception
      {
        // stubs/xdg-open records the URL in XDG_OPEN_LOG (set in pom.xml)
        File log = new File(System.getenv("XDG_OPEN_LOG"));
        // Deleting the log first keeps a URL left by an earlier run from passing the check.
        log.delete();
        JButton btnDef = button(new brinePiperPlotFrame(st),"Brine Definitions");
        SwingUtilities.invokeAndWait(btnDef::doClick);
        // The opener runs as its own process, so the log is polled for up to about five seconds.
        // BrowserControl picks xdg-open only where os.name starts with neither windows nor mac.
        for(int i=0;i<100 && log.length()==0;i++)
          Thread.sleep(50);
        assertEquals("http://www.geodata.example/stratigraphic/PROFILE/BrineDefinitions.html",
                     new String(Files.readAllBytes(log.toPath())).trim());
      }

    @Test
    public void exampleOpensTheWindowOnTheSampleFile()
      {
        // The path is relative to the working directory. With no third argument the one-argument
        // constructor is used, and a file that fails to read prints the usage text and opens no
        // window.
        brinePiperPlotExample.main(new String[] {"data/brine_samples.csv","1"});
        Frame frame = null;
        for(Frame f : Frame.getFrames())
          {
            if(f instanceof brinePiperPlotFrame && f.isShowing())
              frame = f;
          }
        assertNotNull(frame);
      }
  }

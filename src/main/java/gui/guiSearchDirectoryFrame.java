/*
 * Shows a window with a directory field beside a Browse button, a file name field followed by the
 * extension as a plain label, and OK and Cancel buttons. Browse fills the directory field from a
 * directories-only chooser. OK refuses a blank name with a message, and otherwise passes
 * "Directory Path Selected" to the notifier and leaves the window open. The listener then reads
 * the choice back through getPath and getFile, which trim the field text at the moment they are
 * called.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 *Pick the directory and edit the file name of the files to write; OK
 *tells the notifier "Directory Path Selected".
*/

public class guiSearchDirectoryFrame extends JFrame
    implements ActionListener
  {
    /**
     * Observable only passes a message on once it has been marked changed, and setChanged is
     * protected, so the notifier's own class has to see to that for OK to be heard.
     */
    private Observable   notifier = null;

    private JTextField   txtPath = new JTextField();
    private JTextField   txtFile = new JTextField();

    private JButton      btnBrowse = new JButton("Browse");
    private JButton      btnOK = new JButton("OK");
    private JButton      btnCancel = new JButton("Cancel");

    /**Constructor
     *@param notifier        Observable told of the selection
     *@param sDirectory      Starting directory
     *@param sName           Default file name
     *@param sExtension      File extension*/
    public guiSearchDirectoryFrame(Observable notifier,String sDirectory,
                                   String sName,String sExtension)
      {
        super();
        this.notifier = notifier;

        // Two rows, path above file name; the plot frame test picks the text fields in this order.
        JPanel pFields = new JPanel(new GridLayout(2,1));
        JPanel pPath = new JPanel(new BorderLayout());
        JPanel pFile = new JPanel(new BorderLayout());
        JPanel pControl = new JPanel(new GridLayout());

        setTitle("Select Directory");
        txtPath.setText(sDirectory);
        txtFile.setText(sName);

        // All three buttons share this listener, and actionPerformed tells them apart by the event
        // source.
        btnBrowse.addActionListener(this);
        btnOK.addActionListener(this);
        btnCancel.addActionListener(this);

        pPath.add(new JLabel("Directory: "),BorderLayout.WEST);
        pPath.add(txtPath,BorderLayout.CENTER);
        pPath.add(btnBrowse,BorderLayout.EAST);
        pFile.add(new JLabel("File Name: "),BorderLayout.WEST);
        pFile.add(txtFile,BorderLayout.CENTER);
        // The extension is only shown; getFile returns the typed name without it.
        pFile.add(new JLabel(sExtension),BorderLayout.EAST);
        pFields.add(pPath);
        pFields.add(pFile);
        pControl.add(btnOK);
        pControl.add(btnCancel);

        getContentPane().add(pFields,BorderLayout.CENTER);
        getContentPane().add(pControl,BorderLayout.SOUTH);

        setSize(500,130);
        setLocationRelativeTo(null);
        setVisible(true);
      }

    /**Close the window*/
    public void close()
      {this.dispose();}

    /**Return the directory selected*/
    public String getPath()
      {return txtPath.getText().trim();}

    /**Return the file name, without extension*/
    public String getFile()
      {return txtFile.getText().trim();}

    /**
     *Handle the button actions
     *
     *@param e			Action command
     */
    public void actionPerformed(ActionEvent e)
      {
        if(e.getSource()==btnBrowse)
          {
            // The chooser opens at whatever the directory field holds when Browse is pressed.
            JFileChooser chooser = new JFileChooser(getPath());
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // On cancel the field keeps its text.
            if(chooser.showOpenDialog(this)==JFileChooser.APPROVE_OPTION)
              txtPath.setText(chooser.getSelectedFile().getPath());
          }
        if(e.getSource()==btnOK)
          {
            // The name is trimmed first, so a name of only spaces is refused too.
            if(getFile().length()==0)
              JOptionPane.showMessageDialog(this,"Please enter a file name.");
            else
              notifier.notifyObservers("Directory Path Selected");
          }
        if(e.getSource()==btnCancel)
          close();
      }
  }

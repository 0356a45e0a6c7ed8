package brine.gui;

import java.util.Observable;

/**
 * Special Observable class for use with brinePiperPlotFrame objects.
 */
class brinePiperPlotFrameObservable extends Observable
  {
    /**
     * Special notifyObservers method that always marks the object as changed.
    */
    @Override
    public void notifyObservers(Object arg)
      {
        // need to set changed, then call notifyObservers.
        setChanged();
        // Observable delivers only when marked changed; setting it first makes every call reach
        // the observers.
        super.notifyObservers(arg);
      }
  }

/*
 * Collects static helpers for file extensions, rectangle centering, exact-length stream reads, int
 * bit flags, image and dock-icon loading, network interface lookup, fixed-width ASCII strings,
 * dialog setup, service providers, ranges and colors. The private constructor keeps the class from
 * being instantiated. Several helpers build on one another: forceExtension on getExtension and
 * removeExtension, the address lookups on one filtered interface list, and log on getRootCause,
 * whose message it shows in a dialog queued on the Swing event thread.
 */
package com.melsavia.util;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class Util {

  private Util() {}



  /**
   * An extension needs a dot that is neither the first nor the last character, so ".bashrc" and
   * "notes." have none.
   */
  public static boolean hasExtension(String fileName) {
    int i = fileName.lastIndexOf('.');
    return (i > 0) && (i < fileName.length() - 1);
  }

  public static String getExtension(String fileName) {
    int i = fileName.lastIndexOf('.');
    // Follows the same dot rule as hasExtension and lowercases the result, or gives null;
    // "Photo.JPG" yields "jpg".
    return ((i > 0) && (i < fileName.length() - 1)) ? fileName.substring(i+1).toLowerCase() : null;
  }

  public static String removeExtension(String fileName) {
    return hasExtension(fileName) ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
  }

  public static File forceExtension(File file, String extension) {
    // Strips every dot so ".txt" and "txt" act alike; a name already ending in that extension, in
    // any case, is kept, while "a.csv" becomes "a.txt" and "data" becomes "data.txt".
    extension = extension.replaceAll("\\.", "");
    String fileName = file.getName();
    fileName = (!extension.equalsIgnoreCase(getExtension(fileName))) ? removeExtension(fileName) +"."+ extension : fileName;
    return new File(file.getParentFile(), fileName);
  }

  /**
   * Integer division truncates each half-size, so a 5-wide rectangle at x 0 centers at x 2.
   */
  public static Point center(Rectangle rectangle) {
    return new Point(rectangle.x + (rectangle.width/2), rectangle.y + (rectangle.height/2));
  }

  /**
   * Returns a point that will center 'this' rectangle within the provided rectangle.
   *
   * @param withinTheRectangle
   * @return
   */
  public static Point center(Rectangle thisRectangle, Rectangle withinTheRectangle) {
    // Only the size of the first rectangle is used; if it is larger than the second, the corner
    // lands above and left of the second.
    return new Point(withinTheRectangle.x + ((withinTheRectangle.width - thisRectangle.width)/2), withinTheRectangle.y + ((withinTheRectangle.height - thisRectangle.height)/2));
  }



  //
  // I/O
  //

  public static void blockingRead(InputStream source, byte[] destination, int offset, int length) throws IOException {
    // One read may return fewer bytes than asked, so this loops, moving offset, until all arrive;
    // an early end of stream throws EOFException with the array partly filled.
    while(length > 0) {
      int read = source.read(destination, offset, length);
      if(read < 0)
        throw new EOFException();
      length -= read;
      offset += read;
    }
  }

  public static void blockingRead(InputStream source, byte[] destination) throws IOException {
    blockingRead(source, destination, 0, destination.length);
  }



  //
  // Bit manipulation
  //

  /**
   * Test if the bit specified at the 'index'.
   *
   * @param b
   * @param index
   * @return
   */
  public static boolean testBit(int b, int index) {
    // Java's int shift uses only the low five bits of index, so index 33 tests bit 1.
    return (b & (1 << index)) != 0;
  }

  /**
   * Set the bit at the location specified by 'index' to 1.
   *
   * @param b
   * @param index
   * @return
   */
  public static int setBit(int b, int index) {
    return b | (1 << index);
  }

  /**
   * Set the bit at the location specified by 'index' to 0.
   *
   * @param b
   * @param index
   * @return
   */
  public static int clearBit(int b, int index) {
    // Inverts a one-bit mask so every other bit survives; clearBit(0b111, 1) returns 0b101.
    return b & (~(1 << index));
  }

  /**
   * Sets the bit at the location specified by 'index' to 1 if high, else
   * sets the bit to 0.
   *
   * @param b
   * @param index
   * @param high
   * @return
   */
  public static int setBit(int b, int index, boolean high) {
    return high ? setBit(b, index) : clearBit(b, index);
  }



  //
  // Image Loading/Icon Setting
  //

  public static ImageIcon loadImageIcon(String packagePath) {
    // getResource resolves a path without a leading slash relative to this class's package, and
    // gives null if nothing is found.
    return new ImageIcon(Util.class.getResource(packagePath));
  }

  public static Image loadImage(String packagePath) {
    return new ImageIcon(Util.class.getResource(packagePath)).getImage();
  }

  public static void setOsxDockIcon(Image img) {
    // Reaches the macOS application class only through reflection, so this compiles everywhere; if
    // any lookup or call fails, the exception is swallowed and the method just returns.
    try {
      Class applicationClass = Class.forName("com.apple.eawt.Application");
      Method getApplication = applicationClass.getMethod("getApplication");
      Object application = getApplication.invoke(applicationClass);
      Method setDockIconImage = applicationClass.getMethod("setDockIconImage", Image.class);
      setDockIconImage.invoke(application, img);
    } catch(ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {}
  }



  //
  // Networking
  //

  private static List<NetworkInterface> getNetworkInterfaces(boolean includeLoopBack, boolean includeDown) throws SocketException {
    // An interface is dropped only when it is loopback with loopback excluded, or down with down
    // interfaces excluded; with both flags true all are kept in enumeration order.
    List<NetworkInterface> returnVal = new ArrayList();
    Enumeration<NetworkInterface> networkIfs = NetworkInterface.getNetworkInterfaces();
    while(networkIfs.hasMoreElements()) {
      NetworkInterface networkIf = networkIfs.nextElement();
      if(
          (!(includeLoopBack == false && networkIf.isLoopback())) &&
          (!(includeDown     == false && !networkIf.isUp()))
      )
        returnVal.add(networkIf);
    }
    return returnVal;
  }

  public static List<InterfaceAddress> getInterfaceAddresses(boolean includeLoopBack, boolean includeDown, int networkIfIndex) throws SocketException {
    List<NetworkInterface> networkIfs = getNetworkInterfaces(includeLoopBack, includeDown);
    // An index past the end gives an empty list, while a negative index still reaches get and
    // throws IndexOutOfBoundsException.
    return networkIfs.size() > networkIfIndex ? networkIfs.get(networkIfIndex).getInterfaceAddresses() : Collections.emptyList();
  }

  public static InterfaceAddress getInterfaceAddress(boolean includeLoopBack, boolean includeDown, int networkIfIndex, int interfaceAddressIndex) throws SocketException {
    List<InterfaceAddress> ifAddresses = getInterfaceAddresses(includeLoopBack, includeDown, networkIfIndex);
    return (ifAddresses != null && ifAddresses.size() > interfaceAddressIndex) ? ifAddresses.get(interfaceAddressIndex) : null;
  }

  public static List<InterfaceAddress> getIPv4InterfaceAddresses(boolean includeLoopBack, boolean includeDown) throws SocketException {
    List<NetworkInterface> networkIfs = getNetworkInterfaces(includeLoopBack, includeDown);
    if(networkIfs != null) {
      List<InterfaceAddress> returnVal = new ArrayList();
      for(NetworkInterface networkIf : networkIfs)
        for(InterfaceAddress ifAddress : networkIf.getInterfaceAddresses())
          if(Inet4Address.class.isAssignableFrom(ifAddress.getAddress().getClass()))
            returnVal.add(ifAddress);
      return returnVal;
    } else
      return Collections.emptyList();
  }

  public static InterfaceAddress getFirstIPv4InterfaceAddress(boolean includeLoopBack, boolean includeDown) throws SocketException {
    List<InterfaceAddress> ifAddresses = getIPv4InterfaceAddresses(includeLoopBack, includeDown);
    // Null when no interface passes the filters or none carries an IPv4 address.
    return ifAddresses.isEmpty() ? null : ifAddresses.get(0);
  }

  public static void preferIPv4(boolean b) {
    // The JDK reads this property when its networking support initializes, so setting it later may
    // have no effect.
    System.setProperty("java.net.preferIPv4Stack", Boolean.toString(b));
  }



  //
  // C Style Strings
  //

  public static byte[] javaToCString(String s, int length) {
    // The buffer is zero-filled and gets at most length-1 bytes, leaving a final zero as C
    // terminator for length of 1 or more; "hello" with length 4 gives "hel" then 0, and non-ASCII
    // characters encode as '?'.
    byte[] returnVal = new byte[length];
    byte[] chars = s.getBytes(Charset.forName("US-ASCII"));
    System.arraycopy(chars, 0, returnVal, 0, Math.min(chars.length, length-1));
    return returnVal;
  }

  public static String cToJavaString(byte b[]) {
    // trim drops characters at or below space from both ends, which removes trailing zero padding;
    // a zero byte in the middle stays.
    return new String(b, Charset.forName("US-ASCII")).trim();
  }



  //
  // Other
  //



  /**
   * Returns whether or not the provided floating point value has any decimal
   * digits.
   *
   * @param d
   * @return
   */
  public static boolean hasDecimalPart(double d) {
    // Compares the value with its truncation toward zero: 2.5 gives true, -3.0 false, and NaN or
    // values beyond the long range give true.
    return (d != ((long)d));
  }



  public static Point toPoint(Point2D p) {
    Point returnVal = new Point();
    // setLocation rounds the double coordinates to the nearest integers.
    returnVal.setLocation(p);
    return returnVal;
  }



  public static void log(Class<?> logger, Throwable ex) {
    // Reports three ways: stack trace to standard error, a SEVERE record on the logger named after
    // the given class, and a dialog showing the root cause's message.
    ex.printStackTrace();
    final String msg = getRootCause(ex).getLocalizedMessage();
    Logger.getLogger(logger.getName()).log(Level.SEVERE, msg, ex);
    // invokeLater lets log be called from any thread; the dialog has no parent window.
    SwingUtilities.invokeLater(new Runnable(){@Override public void run() {JOptionPane.showMessageDialog(null, msg);}});
  }



  public static void prepare(final JDialog dialog, String title) {
    // Centering uses the dialog's current size, so size or pack it before calling.
    dialog.setLocationRelativeTo(dialog.getParent());
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    if(title != null)
      dialog.setTitle(title);
    JRootPane rootPane = dialog.getRootPane();
    // Escape disposes the dialog, the same outcome as the close button under DISPOSE_ON_CLOSE.
    rootPane.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "escape");
    rootPane.getActionMap().put("escape", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        dialog.dispose();
      }
    });
  }



  public static <T> Iterable<T> getProviders(Class<T> cls) {
    // ServiceLoader reads providers registered under META-INF/services and instantiates them
    // lazily as the iterable is walked.
    return ServiceLoader.load(cls);
  }

  public static <T> T getProvider(Class<T> cls) {
    // Takes the first provider found; with none registered, next throws NoSuchElementException.
    return getProviders(cls).iterator().next();
  }



  /**
   * Returns a list that contains all elements of the provided Iterable
   *
   * @param it
   * @return
   */
  public static <T> List<T> list(Iterable<T> it) {
    List<T> returnVal = new ArrayList();
    for(T t : it)
      returnVal.add(t);
    return returnVal;
  }

  /**
   * Returns a list that contains all elements of the provided Enumeration
   *
   * @param e
   * @return
   */
  public static <T> List<T> list(Enumeration<T> e) {
    List<T> returnVal = new ArrayList();
    while(e.hasMoreElements())
      returnVal.add(e.nextElement());
    return returnVal;
  }



  public static boolean includes(int start, int stop, int i) {
    // Half-open range: start included, stop excluded, so includes(0, 5, 5) is false.
    return (start <= i && i < stop);
  }

  public static boolean overlap(int start1, int stop1, int start2, int stop2) {
    // Ranges overlap when either starts inside the other: [0,5) and [5,8) do not, [0,5) and [4,8)
    // do.
    return includes(start1, stop1, start2) || includes(start2, stop2, start1);
  }



  public static DataFlavor createDataFlavor(Class<?> c) {
    DataFlavor returnVal = null;
    try {
      // This MIME type marks an object reference that can only be transferred within this JVM; if
      // the class cannot be found, the error goes through log and null is returned.
      returnVal = new DataFlavor("application/x-java-jvm-local-objectref;class=" + c.getName());
    } catch (ClassNotFoundException ex) {
      Util.log(Util.class, ex);
    }
    return returnVal;
  }



  /**
   * Returns intensity of the provided Color as a value between 0 and 255.
   *
   * @param c
   * @return
   */
  public static int getIntensity(Color c) {
    // HSB brightness equals the largest of the three channels over 255, so pure blue gives 255.
    return denormalize(Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[2], 255);
  }

  /**
   * Returns a grey Color representing the specified color intensity, accepts a
   * value between 0 and 255.
   *
   * @param intensity
   * @return
   */
  public static Color getColor(int intensity) {
    // Zero hue and saturation make every channel equal intensity, so getIntensity(getColor(v))
    // returns v for 0 to 255.
    return Color.getHSBColor(0, 0, intensity/255f);
  }



  public static int uint8ToInt(byte b) {
    // Masking undoes sign extension, so (byte)-1 becomes 255.
    return b & 0xFF;
  }



  /**
   * Converts a normalized value (0.0-1.0) to a rounded integer between 0 and max.
   *
   * @param perc
   * @return
   */
  public static int denormalize(double perc, int max) {
    // Adding 0.5 then truncating rounds halves up for non-negative input; 0.5 with max 255 gives
    // 128.
    return (int)((perc * max) + 0.5);
  }



  /**
   * Creates an empty Map of the appropriate size to hold the specified number
   * of elements.
   *
   * @param entryCount
   * @return
   */
  public static <K,V> Map<K,V> createMap(int entryCount) {
    // Sizes the table so entryCount entries stay under the 0.75 load factor without rehashing; 12
    // entries ask for capacity 17.
    int initialCapacity = (int)((entryCount/0.75f) + 1f);
    return new HashMap(initialCapacity, 0.75f);
  }



  /**
   * Returns the mean color between start and stop by using linear
   * interpolation.
   * value = start*(1-perc) + stop*perc
   *
   * @param start
   * @param stop
   * @param perc
   * @return
   */
  public static Color interpolate(Color start, Color stop, float perc) {
    assert (perc >= 0.0f && perc <= 1.0f);
    // Channels are truncated, so halfway between 0 and 255 gives 127; perc is checked only with
    // assertions on, and a value outside 0 to 1 can push a channel out of range and make Color
    // throw.
    float startWeight = 1.0f - perc;
    return new Color(
        (int)((start.getRed()*startWeight) + (stop.getRed()*perc)),
        (int)((start.getGreen()*startWeight) + (stop.getGreen()*perc)),
        (int)((start.getBlue()*startWeight) + (stop.getBlue()*perc)));
  }



  /**
   * Traverses a chain of nested exceptions and returns the root cause.
   *
   * @param throwable the exception whose root cause we wish to extract
   * @return the extracted root cause
   */
  public static Throwable getRootCause(Throwable throwable) {
    // A throwable with no cause is returned unchanged.
    while(throwable.getCause() != null)
       throwable = throwable.getCause();
    return throwable;
  }

}

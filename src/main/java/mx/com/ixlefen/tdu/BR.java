/*
 * Gives each bindable property name a small integer id; the binding classes compare these in
 * setVariable and pass them to notifyPropertyChanged, with _all at 0.
 */
package mx.com.ixlefen.tdu;
public class BR {
  public static final int _all = 0;  public static final int category = 1;  public static final int code = 2;
  public static final int detail = 3; public static final int howToGet = 4;  public static final int index = 5;
  public static final int isChecked = 6; public static final int item = 7;  public static final int listener = 8;
  public static final int position = 9; public static final int state = 10; public static final int type = 11;
  public static final int viewModel = 12;
}

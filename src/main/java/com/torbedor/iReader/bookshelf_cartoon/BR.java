/*
 * Assigns the fixed integer ids 0 through 8 to bindable variable names; InnerBrLookup in
 * DataBinderMapperImpl maps the same numbers back to these names.
 */
package com.torbedor.iReader.bookshelf_cartoon;

public class BR {
  public static final int _all = 0;

  public static final int amountBean = 1;

  public static final int autoBuyBean = 2;

  public static final int douQuanPayInfo = 3;

  public static final int payInfo = 4;

  public static final int payRecordInfo = 5;

  public static final int progress = 6;

  public static final int vipBuyInfo = 7;

  public static final int vipInfoBean = 8;
}

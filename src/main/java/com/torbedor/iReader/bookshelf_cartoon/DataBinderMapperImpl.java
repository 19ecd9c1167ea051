/*
 * Turns layout resource ids and view tags into the binding objects for this module's eight
 * data-bound layouts, and turns variable ids into names. A layout id is first narrowed to a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The inflated root's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding implementation is built.
 * getLayoutId runs the other way, from tag string to layout id, and convertBrIdToString mirrors
 * the BR constants. collectDependencies hands back the base adapters mapper, so lookups can also
 * reach that library.
 */
package com.torbedor.iReader.bookshelf_cartoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.databinding.FragmentMyHomeBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemAutoBuyBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouBiBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemChargeDouQuanBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemNoMoreBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemPayRecordBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemReadRecordBindingImpl;
import com.torbedor.iReader.bookshelf_cartoon.databinding.ItemVipPayRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTMYHOME = 1;

  private static final int LAYOUT_ITEMAUTOBUY = 2;

  private static final int LAYOUT_ITEMCHARGEDOUBI = 3;

  private static final int LAYOUT_ITEMCHARGEDOUQUAN = 4;

  private static final int LAYOUT_ITEMNOMORE = 5;

  private static final int LAYOUT_ITEMPAYRECORD = 6;

  private static final int LAYOUT_ITEMREADRECORD = 7;

  private static final int LAYOUT_ITEMVIPPAYRECORD = 8;

  /**
   * Capacity 8 matches the eight layouts registered below; keys are R.layout ids and values are
   * the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_home, LAYOUT_FRAGMENTMYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_buy, LAYOUT_ITEMAUTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_dou_bi, LAYOUT_ITEMCHARGEDOUBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_dou_quan, LAYOUT_ITEMCHARGEDOUQUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more, LAYOUT_ITEMNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_record, LAYOUT_ITEMPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_record, LAYOUT_ITEMREADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_record, LAYOUT_ITEMVIPPAYRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole switch and ends in the final null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked against the expected layout string, so this fails
      // with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMYHOME: {
          // Example: R.layout.fragment_my_home maps to 1, and the root must carry exactly
          // "layout/fragment_my_home_0"; any other tag raises an IllegalArgumentException that
          // names the tag received. Every case below follows the same pattern.
          if ("layout/fragment_my_home_0".equals(tag)) {
            return new FragmentMyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOBUY: {
          if ("layout/item_auto_buy_0".equals(tag)) {
            return new ItemAutoBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGEDOUBI: {
          if ("layout/item_charge_dou_bi_0".equals(tag)) {
            return new ItemChargeDouBiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_dou_bi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGEDOUQUAN: {
          if ("layout/item_charge_dou_quan_0".equals(tag)) {
            return new ItemChargeDouQuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_dou_quan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMORE: {
          if ("layout/item_no_more_0".equals(tag)) {
            return new ItemNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYRECORD: {
          if ("layout/item_pay_record_0".equals(tag)) {
            return new ItemPayRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADRECORD: {
          if ("layout/item_read_record_0".equals(tag)) {
            return new ItemReadRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAYRECORD: {
          if ("layout/item_vip_pay_record_0".equals(tag)) {
            return new ItemVipPayRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pay_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag that is not in InnerLayoutIdLookup, yields 0, the same "no layout"
    // value that INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_no_more_0" returns R.layout.item_no_more, while a tag with another
    // suffix such as "_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8, so callers receive null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the base adapters mapper from androidx.databinding, so its bindings
    // can be resolved alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built on the first call to
   * convertBrIdToString, not when the mapper loads. Its entries must stay in step with the BR
   * constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amountBean");
      sKeys.put(2, "autoBuyBean");
      sKeys.put(3, "douQuanPayInfo");
      sKeys.put(4, "payInfo");
      sKeys.put(5, "payRecordInfo");
      sKeys.put(6, "progress");
      sKeys.put(7, "vipBuyInfo");
      sKeys.put(8, "vipInfoBean");
    }
  }

  /**
   * Each key must equal the tag string tested in the matching getDataBinder case, or getLayoutId
   * and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_my_home_0", R.layout.fragment_my_home);
      sKeys.put("layout/item_auto_buy_0", R.layout.item_auto_buy);
      sKeys.put("layout/item_charge_dou_bi_0", R.layout.item_charge_dou_bi);
      sKeys.put("layout/item_charge_dou_quan_0", R.layout.item_charge_dou_quan);
      sKeys.put("layout/item_no_more_0", R.layout.item_no_more);
      sKeys.put("layout/item_pay_record_0", R.layout.item_pay_record);
      sKeys.put("layout/item_read_record_0", R.layout.item_read_record);
      sKeys.put("layout/item_vip_pay_record_0", R.layout.item_vip_pay_record);
    }
  }
}

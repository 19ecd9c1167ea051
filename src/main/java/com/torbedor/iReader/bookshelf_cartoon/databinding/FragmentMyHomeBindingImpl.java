/*
 * Fills the fragment_my_home views from the two beans. Each setter stores its bean, sets a dirty
 * bit and requests a rebind; executeBindings later reads and clears the bits and copies the bean
 * strings into four TextViews. The VIP bean drives the open-VIP button text and the hint, and the
 * amount bean drives the two balance texts. The dirty bits are read and written under the object's
 * lock, so a setter running on another thread is not lost between the read and the clear.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;
import com.torbedor.iReader.bookshelf_cartoon.R;

public class FragmentMyHomeBindingImpl extends FragmentMyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are left out because
        // those views are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_con, 5);
        sViewsWithIds.put(R.id.lin_avatar, 6);
        sViewsWithIds.put(R.id.rc_img, 7);
        sViewsWithIds.put(R.id.txt_user_name, 8);
        sViewsWithIds.put(R.id.txt_vip_text, 9);
        sViewsWithIds.put(R.id.txt_my_account, 10);
        sViewsWithIds.put(R.id.txt_charge, 11);
        sViewsWithIds.put(R.id.lin_bi, 12);
        sViewsWithIds.put(R.id.rel_read_record, 13);
        sViewsWithIds.put(R.id.rel_charge, 14);
        sViewsWithIds.put(R.id.rel_vip_pay, 15);
        sViewsWithIds.put(R.id.rel_pay, 16);
        sViewsWithIds.put(R.id.rel_tel, 17);
        sViewsWithIds.put(R.id.rel_setting, 18);
        sViewsWithIds.put(R.id.rel_license_information, 19);
        sViewsWithIds.put(R.id.txt_license_information, 20);
    }

    public FragmentMyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots: the root at 0, the four text views bound to bean fields at 1 to
        // 4, and the id-only views at 5 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torbedor.ui.rc.RCImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.torbedor.ui.MediumBoldTextView) bindings[20]
            , (com.torbedor.ui.MediumBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        // The root and the four bound text views have their tags cleared once they are mapped, and
        // setRootTag then marks the root as belonging to this binding.
        this.sc.setTag(null);
        this.txtVipHint.setTag(null);
        this.txtOpenVip.setTag(null);
        this.txtDoubi.setTag(null);
        this.txtDouquan.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all four texts even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it falls inside both the 0x5 and 0x6 masks tested in
                // executeBindings, so both groups of views refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller the variable does not belong to
        // this layout. A wrong object type for a known id throws ClassCastException.
        if (BR.vipInfoBean == variableId) {
            setVipInfoBean((com.torbedor.iReader.mine.bean.VipInfoBean) variable);
        }
        else if (BR.amountBean == variableId) {
            setAmountBean((com.torbedor.iReader.mine.bean.AmountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipInfoBean(@Nullable com.torbedor.iReader.mine.bean.VipInfoBean VipInfoBean) {
        this.mVipInfoBean = VipInfoBean;
        synchronized(this) {
            // Bit 0x1 selects only the VIP views in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipInfoBean);
        super.requestRebind();
    }
    public void setAmountBean(@Nullable com.torbedor.iReader.mine.bean.AmountBean AmountBean) {
        this.mAmountBean = AmountBean;
        synchronized(this) {
            // Bit 0x2 selects only the balance views. Example: after setAmountBean alone the flags
            // are 0x2, so 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.amountBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable fields are tracked
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets its
            // bit again and triggers another pass, rather than having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbedor.iReader.mine.bean.VipInfoBean vipInfoBean = mVipInfoBean;
        java.lang.String vipInfoBeanBodyButtonDesc = null;
        java.lang.String vipInfoBeanBodyDesc = null;
        java.lang.String amountBeanBodyVoucherAmount = null;
        com.torbedor.iReader.mine.bean.AmountBean amountBean = mAmountBean;
        com.torbedor.iReader.mine.bean.AmountBean.Body amountBeanBody = null;
        com.torbedor.iReader.mine.bean.VipInfoBean.Body vipInfoBeanBody = null;
        java.lang.String amountBeanBodyVirtualMoneyAmount = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean or a null body leaves both VIP strings null, and that null is what
                // reaches setText below.
                if (vipInfoBean != null) {
                    // read vipInfoBean.body
                    vipInfoBeanBody = vipInfoBean.getBody();
                }


                if (vipInfoBeanBody != null) {
                    // read vipInfoBean.body.button_desc
                    vipInfoBeanBodyButtonDesc = vipInfoBeanBody.getButton_desc();
                    // read vipInfoBean.body.desc
                    vipInfoBeanBodyDesc = vipInfoBeanBody.getDesc();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (amountBean != null) {
                    // read amountBean.body
                    amountBeanBody = amountBean.getBody();
                }


                if (amountBeanBody != null) {
                    // read amountBean.body.voucher_amount
                    amountBeanBodyVoucherAmount = amountBeanBody.getVoucher_amount();
                    // read amountBean.body.virtual_money_amount
                    amountBeanBodyVirtualMoneyAmount = amountBeanBody.getVirtual_money_amount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDoubi, amountBeanBodyVirtualMoneyAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDouquan, amountBeanBodyVoucherAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOpenVip, vipInfoBeanBodyButtonDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipHint, vipInfoBeanBodyDesc);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipInfoBean
        flag 1 (0x2L): amountBean
        flag 2 (0x4L): null
    flag mapping end*/
}

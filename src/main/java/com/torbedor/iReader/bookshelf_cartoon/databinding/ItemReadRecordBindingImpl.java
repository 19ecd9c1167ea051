/*
 * Binds one read record, a ReadRecordInfo set as the progress variable, onto a RelativeLayout row
 * with a cover image, a shelf icon and three text views. Setting the variable or invalidating
 * raises a bit in mDirtyFlags and asks the base class for a rebind. executeBindings later takes
 * and clears those bits under the lock, reads the record's fields and pushes them into the views.
 * The three texts go through TextViewBindingAdapter, while the cover URL and the shelf flag are
 * handed to ExtKt helpers.
 */
package com.torbedor.iReader.bookshelf_cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbedor.iReader.bookshelf_cartoon.BR;
import com.torbedor.iReader.mine.util.ExtKt;
import com.torbedor.ui.MediumBoldTextView;
import com.torbedor.ui.rc.RCImageView;

public class ItemReadRecordBindingImpl extends ItemReadRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new progress value and bit 0x2 a full invalidate. The start value of -1L is
     * replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemReadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, slots 0 to 5, matching the casts and the index of each view in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (RCImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (MediumBoldTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imgAddToBookShelf.setTag(null);
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtArticle.setTag(null);
        this.txtCollectionName.setTag(null);
        this.txtIntroduction.setTag(null);
        // The root is tagged after every child tag is cleared, so the binding can later be found
        // from the root view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is folded into the full-rebind
            // bit; either bit passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.progress is the only slot. Any other id returns false so the caller knows it
        // was not consumed, and a value of the wrong type fails the cast.
        if (BR.progress == variableId) {
            setProgress((com.torbedor.iReader.mine.bean.ReadRecordBean.Body.ReadRecordInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable com.torbedor.iReader.mine.bean.ReadRecordBean.Body.ReadRecordInfo Progress) {
        // The field is written before the flag is raised, so the rebind that the flag schedules
        // reads the new record.
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setProgress that arrives during
        // this pass raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressUnionName = null;
        java.lang.String progressReadProgressString = null;
        String progressTotalBook = null;
        boolean progressIsOnBookShelf = false;
        java.lang.String progressUnionUrl = null;
        com.torbedor.iReader.mine.bean.ReadRecordBean.Body.ReadRecordInfo progress = mProgress;

        // 0x3 covers both bits. After invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 2; after
        // setProgress it is at least 0x1 and 0x1 & 0x3 = 1. Either way the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record every local keeps its default, so the three texts and the cover
            // URL are passed as null and the shelf flag as false.
            if (progress != null) {
                // read progress.unionName
                progressUnionName = progress.getUnion_name();
                // read progress.isOnBookShelf
                progressIsOnBookShelf = progress.isOnBookShelf();
                // read progress.unionUrl
                progressUnionUrl = progress.getUnion_url();
                // read progress.readProgressString
                progressReadProgressString = progress.getReadProgressString();
                progressTotalBook = progress.getTotalBook();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ExtKt.addOnBookShelf(this.imgAddToBookShelf, progressIsOnBookShelf);
            ExtKt.bookCover(this.imgCover, progressUnionUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArticle, progressTotalBook);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCollectionName, progressUnionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntroduction, progressReadProgressString);
        }
    }

}

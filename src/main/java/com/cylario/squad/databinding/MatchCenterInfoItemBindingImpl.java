/*
 * Copies the strings of a MatchInfoUI into the six value text views of the info card. The
 * constructor maps eighteen views, hands all of them to the parent in its parameter order, clears
 * the binding tags and calls invalidateAll. invalidateAll and setItem set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears those bits, reads every
 * item property once, joins the two linesmen, and writes the results.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterInfoItemBindingImpl extends MatchCenterInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The name views and guidelines are found by id and occupy slots 7 to 17. Slots 0 to 6
        // hold the container and the six value views that have binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refereeName, 7);
        sViewsWithIds.put(R.id.linesmanName, 8);
        sViewsWithIds.put(R.id.fourthName, 9);
        sViewsWithIds.put(R.id.goalName, 10);
        sViewsWithIds.put(R.id.stadiumName, 11);
        sViewsWithIds.put(R.id.attendanceName, 12);
        sViewsWithIds.put(R.id.firstGuidelineH, 13);
        sViewsWithIds.put(R.id.secondGuidelineH, 14);
        sViewsWithIds.put(R.id.midGuidelineV, 15);
        sViewsWithIds.put(R.id.firstGuidelineV, 16);
        sViewsWithIds.put(R.id.secondGuidelineV, 17);
    }

    public MatchCenterInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots in total, one for every view the parent exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MatchCenterInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's alphabetical parameter order; for example, attendanceName
        // comes from slot 12 and attendanceValue from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Only views that had binding tags are cleared here; the id-only name views and guidelines
        // are left untouched.
        this.attendanceValue.setTag(null);
        this.container.setTag(null);
        this.fourthValue.setTag(null);
        this.goalValue.setTag(null);
        this.linesmanValue.setTag(null);
        this.refereeValue.setTag(null);
        this.stadiumValue.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view returns
        // it.
        setRootTag(root);
        // Schedules the first pass. With no item set yet, attendance, referee, stadium, goal and
        // fourth values are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks everything changed and replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by setItem or invalidateAll stays pending until executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false without touching the binding.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.info.cell.MatchInfoUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.info.cell.MatchInfoUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // No equality check: setting the same item again still marks it dirty and triggers a
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears in one locked step, so an update arriving mid-pass gets its own later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylario.squad.matchcenter.info.cell.MatchInfoUI item = mItem;
        java.lang.String itemFourthRef = null;
        java.lang.String itemGoalRef = null;
        java.lang.String itemAttendance = null;
        java.lang.String itemLinesmen1itemLinesmen2 = null;
        java.lang.String itemRefereeName = null;
        java.lang.String itemStadiumName = null;
        java.lang.String itemLinesmen1 = null;
        java.lang.String itemLinesmen2 = null;

        // Mask 0x3 joins the item bit and the invalidate bit, and either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // All seven properties are read only for a non-null item; otherwise every local
                // stays null.
                if (item != null) {
                    // read item.attendance
                    itemAttendance = item.getAttendance();
                    // read item.refereeName
                    itemRefereeName = item.getRefereeName();
                    // read item.stadiumName
                    itemStadiumName = item.getStadiumName();
                    // read item.goalRef
                    itemGoalRef = item.getGoalRef();
                    // read item.linesmen1
                    itemLinesmen1 = item.getLinesmen1();
                    // read item.linesmen2
                    itemLinesmen2 = item.getLinesmen2();
                    // read item.fourthRef
                    itemFourthRef = item.getFourthRef();
                }


                // read item.linesmen1 + "\n" + item.linesmen2
                itemLinesmen1itemLinesmen2 = (itemLinesmen1) + ("\n");
                // Joins the two linesmen with a newline, so linesmen1 A and linesmen2 B are shown
                // on two lines as A and B.
                itemLinesmen1itemLinesmen2 = (itemLinesmen1itemLinesmen2) + (itemLinesmen2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // full pass does not redraw unchanged values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendanceValue, itemAttendance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthValue, itemFourthRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalValue, itemGoalRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linesmanValue, itemLinesmen1itemLinesmen2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refereeValue, itemRefereeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stadiumValue, itemStadiumName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.attendance, item.refereeName, item.linesmen1 + "\n" + item.linesmen2, item.fourthRef, item.stadiumName, item.goalRef
    flag mapping end*/
}

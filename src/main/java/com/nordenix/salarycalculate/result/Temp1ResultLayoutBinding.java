/*
 * Binds the salary result layout to two observed sources: a CalcResultPresenter item, whose
 * amounts fill read-only text views, and a CalcInputPresenter view model, whose bases fill six
 * edit fields and whose ratios label six buttons. Setters and field-change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings() later takes and clears those bits and
 * refreshes only the views whose masks match. User edits flow back through six inverse listeners
 * into the view model's base setters. Button clicks come in through numbered listeners to
 * _internalCallbackOnClick, which calls the view model's setRatio; invalidateAll() must run before
 * any of this is wired, since only a full pass attaches the listeners.
 */
package com.nordenix.salarycalculate.result;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.presenter.CalcInputPresenter;
import com.nordenix.salarycalculate.presenter.CalcResultPresenter;
import com.nordenix.salarycalculate.util.FormatUtil;

/**
 * Implements OnClickListener.Listener so that the six numbered click listeners all call back into
 * this one object, each passing its own id.
 */
public class Temp1ResultLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
   /**
    * Both are passed to mapBindings as null, so it collects no included layouts and no views by id
    * alone.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Each view is found by mapBindings in the constructor and assigned once. executeBindings()
    * writes to it and the inverse listeners read from it.
    */
   public final EditText employmentInjuryInsuranceBaseEdit;
   public final EditText endowmentInsuranceBaseEdit;
   public final EditText housingProvidentFundBaseEdit;
   public final EditText maternityInsuranceBaseEdit;
   public final EditText medicalInsuranceBaseEdit;
   public final EditText unemploymentInsuranceBaseEdit;
   public final LinearLayout rootLayout;
   public final TextView afterTaxSalaryText;
   public final TextView taxableIncomeText;
   public final TextView medicalInsuranceExtraText;
   public final TextView employmentInjuryInsuranceText;
   public final Button employmentInjuryInsuranceRatioButton;
   public final TextView endowmentInsuranceText;
   public final Button endowmentInsuranceRatioButton;
   public final TextView housingProvidentFundText;
   public final Button housingProvidentFundRatioButton;
   public final TextView insuranceTotalText;
   public final TextView maternityInsuranceText;
   public final Button maternityInsuranceRatioButton;
   public final TextView medicalInsuranceText;
   public final Button medicalInsuranceRatioButton;
   public final TextView incomeTaxText;
   public final TextView unemploymentInsuranceText;
   public final Button unemploymentInsuranceRatioButton;
   /**
    * Each listener reads the current text of one base edit field and hands it to the matching view
    * model setter. executeBindings() attaches them as text watchers on a full rebind.
    */
   private InverseBindingListener mEmploymentInjuryInsuranceBaseChanged;
   private InverseBindingListener mEndowmentInsuranceBaseChanged;
   private InverseBindingListener mHousingProvidentFundBaseChanged;
   private InverseBindingListener mMaternityInsuranceBaseChanged;
   private InverseBindingListener mMedicalInsuranceBaseChanged;
   private InverseBindingListener mUnemploymentInsuranceBaseChanged;
   /**
    * Holds one bit per bound value: bit 0 the whole item, bit 1 the whole view model, bits 2 to 12
    * single item fields, bits 13 to 24 single view model fields, and bit 25 a full rebind. Outside
    * the constructor it is read and written only inside synchronized(this).
    */
   private long mDirtyFlags;
   /**
    * Set by setItem and observed in registration slot 0.
    */
   private CalcResultPresenter mItem;
   /**
    * Created once in the constructor and attached to the ratio buttons only on a full rebind.
    */
   private final View.OnClickListener mClickListener6;
   private final View.OnClickListener mClickListener2;
   private final View.OnClickListener mClickListener4;
   private final View.OnClickListener mClickListener3;
   private final View.OnClickListener mClickListener5;
   private final View.OnClickListener mClickListener1;
   /**
    * Set by setViewModel and observed in registration slot 1.
    */
   private CalcInputPresenter mViewModel;

   public Temp1ResultLayoutBinding(DataBindingComponent component, View root) {
      // The 2 reserves two observed slots: 0 for the item and 1 for the view model, which is what
      // onFieldChange switches on.
      super(component, root, 2);
      this.mEmploymentInjuryInsuranceBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Runs when the employment injury base field's text changes. The value is read from
            // the view itself, not from any stored copy.
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.employmentInjuryInsuranceBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            // With no view model set, the typed text stays only in the view and nothing is stored;
            // the other five listeners behave the same way.
            if (viewModel != null) {
               viewModel.setEmploymentInjuryInsuranceBase(text);
            }
         }
      };
      this.mEndowmentInsuranceBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.endowmentInsuranceBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            if (viewModel != null) {
               viewModel.setEndowmentInsuranceBase(text);
            }
         }
      };
      this.mHousingProvidentFundBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.housingProvidentFundBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            if (viewModel != null) {
               viewModel.setHousingProvidentFundBase(text);
            }
         }
      };
      this.mMaternityInsuranceBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.maternityInsuranceBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            if (viewModel != null) {
               viewModel.setMaternityInsuranceBase(text);
            }
         }
      };
      this.mMedicalInsuranceBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.medicalInsuranceBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            if (viewModel != null) {
               viewModel.setMedicalInsuranceBase(text);
            }
         }
      };
      this.mUnemploymentInsuranceBaseChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Temp1ResultLayoutBinding.this.unemploymentInsuranceBaseEdit);
            CalcInputPresenter viewModel = Temp1ResultLayoutBinding.this.mViewModel;
            if (viewModel != null) {
               viewModel.setUnemploymentInsuranceBase(text);
            }
         }
      };
      // Every bit starts set. invalidateAll() later assigns 0x2000000 outright, so this value is
      // replaced rather than merged.
      this.mDirtyFlags = -1L;
      // Collects the layout's 24 bound views into an array indexed as the layout numbers them. The
      // casts below depend on that order; for example, index 0 is the root LinearLayout and index
      // 23 is the after-tax salary text.
      Object[] views = mapBindings(component, root, 24, sIncludes, sViewsWithIds);
      this.employmentInjuryInsuranceBaseEdit = (EditText) views[11];
      // Clears the tag that marked this view for mapBindings; each view below gets the same
      // treatment.
      this.employmentInjuryInsuranceBaseEdit.setTag(null);
      this.endowmentInsuranceBaseEdit = (EditText) views[1];
      this.endowmentInsuranceBaseEdit.setTag(null);
      this.housingProvidentFundBaseEdit = (EditText) views[17];
      this.housingProvidentFundBaseEdit.setTag(null);
      this.maternityInsuranceBaseEdit = (EditText) views[14];
      this.maternityInsuranceBaseEdit.setTag(null);
      this.medicalInsuranceBaseEdit = (EditText) views[4];
      this.medicalInsuranceBaseEdit.setTag(null);
      this.unemploymentInsuranceBaseEdit = (EditText) views[8];
      this.unemploymentInsuranceBaseEdit.setTag(null);
      this.rootLayout = (LinearLayout) views[0];
      this.rootLayout.setTag(null);
      this.afterTaxSalaryText = (TextView) views[23];
      this.afterTaxSalaryText.setTag(null);
      this.taxableIncomeText = (TextView) views[21];
      this.taxableIncomeText.setTag(null);
      this.medicalInsuranceExtraText = (TextView) views[7];
      this.medicalInsuranceExtraText.setTag(null);
      this.employmentInjuryInsuranceText = (TextView) views[13];
      this.employmentInjuryInsuranceText.setTag(null);
      this.employmentInjuryInsuranceRatioButton = (Button) views[12];
      this.employmentInjuryInsuranceRatioButton.setTag(null);
      this.endowmentInsuranceText = (TextView) views[3];
      this.endowmentInsuranceText.setTag(null);
      this.endowmentInsuranceRatioButton = (Button) views[2];
      this.endowmentInsuranceRatioButton.setTag(null);
      this.housingProvidentFundText = (TextView) views[19];
      this.housingProvidentFundText.setTag(null);
      this.housingProvidentFundRatioButton = (Button) views[18];
      this.housingProvidentFundRatioButton.setTag(null);
      this.insuranceTotalText = (TextView) views[20];
      this.insuranceTotalText.setTag(null);
      this.maternityInsuranceText = (TextView) views[16];
      this.maternityInsuranceText.setTag(null);
      this.maternityInsuranceRatioButton = (Button) views[15];
      this.maternityInsuranceRatioButton.setTag(null);
      this.medicalInsuranceText = (TextView) views[6];
      this.medicalInsuranceText.setTag(null);
      this.medicalInsuranceRatioButton = (Button) views[5];
      this.medicalInsuranceRatioButton.setTag(null);
      this.incomeTaxText = (TextView) views[22];
      this.incomeTaxText.setTag(null);
      this.unemploymentInsuranceText = (TextView) views[10];
      this.unemploymentInsuranceText.setTag(null);
      this.unemploymentInsuranceRatioButton = (Button) views[9];
      this.unemploymentInsuranceRatioButton.setTag(null);
      // Attaches this binding to the root view so that the binding can be looked up from it later.
      this.setRootTag(root);
      // Each listener's number is the case it reaches in _internalCallbackOnClick: 1 endowment, 2
      // medical, 3 unemployment, 4 employment injury, 5 maternity, 6 housing fund. The button
      // wiring in executeBindings() must keep the same pairing.
      this.mClickListener6 = new OnClickListener(this, 6);
      this.mClickListener2 = new OnClickListener(this, 2);
      this.mClickListener4 = new OnClickListener(this, 4);
      this.mClickListener3 = new OnClickListener(this, 3);
      this.mClickListener5 = new OnClickListener(this, 5);
      this.mClickListener1 = new OnClickListener(this, 1);
      // Called last so that the first full pass finds every view and listener field already set.
      this.invalidateAll();
   }

   /**
    * Uses the app-wide default binding component.
    */
   public static Temp1ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * DataBindingUtil.inflate builds the layout and returns its binding, which is cast to this
    * class.
    */
   public static Temp1ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
      return (Temp1ResultLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.temp1_result_layout, parent, attachToParent, component);
   }

   public static Temp1ResultLayoutBinding bind(View view, DataBindingComponent component) {
      // The root must carry this layout's tag. Any other view is rejected with a RuntimeException
      // that shows the tag it found.
      if ("layout/temp1_result_layout_0".equals(view.getTag())) {
         return new Temp1ResultLayoutBinding(component, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   /**
    * Maps a view model field id to its own dirty bit, the counterpart of updateItemDirty. Id 0
    * means the whole view model and shares bit 1 with setViewModel; the other ids take bits 13 to
    * 24. For example, id 12 sets 0x4000 (bit 14), which the endowment ratio mask 0x2004002 tests.
    * Unknown ids return false and leave the flags alone.
    */
   private boolean updateViewModelDirty(CalcInputPresenter viewModel, int fieldId) {
      boolean changed = true;
      switch (fieldId) {
         case 0:
            // Each case locks only around its own OR. Because executeBindings() reads and clears
            // the flags under the same lock, a bit set here is either seen by the current pass or
            // kept for the next one.
            synchronized (this) {
               this.mDirtyFlags |= 2L;
            }
            break;
         case 8:
            synchronized (this) {
               this.mDirtyFlags |= 0x80000L;
            }
            break;
         case 9:
            synchronized (this) {
               this.mDirtyFlags |= 0x100000L;
            }
            break;
         case 11:
            synchronized (this) {
               this.mDirtyFlags |= 0x2000L;
            }
            break;
         case 12:
            synchronized (this) {
               this.mDirtyFlags |= 0x4000L;
            }
            break;
         case 14:
            synchronized (this) {
               this.mDirtyFlags |= 0x800000L;
            }
            break;
         case 15:
            synchronized (this) {
               this.mDirtyFlags |= 0x1000000L;
            }
            break;
         case 20:
            synchronized (this) {
               this.mDirtyFlags |= 0x200000L;
            }
            break;
         case 21:
            synchronized (this) {
               this.mDirtyFlags |= 0x400000L;
            }
            break;
         case 23:
            synchronized (this) {
               this.mDirtyFlags |= 0x8000L;
            }
            break;
         case 24:
            synchronized (this) {
               this.mDirtyFlags |= 0x10000L;
            }
            break;
         case 34:
            synchronized (this) {
               this.mDirtyFlags |= 0x20000L;
            }
            break;
         case 35:
            synchronized (this) {
               this.mDirtyFlags |= 0x40000L;
            }
            break;
         default:
            changed = false;
            break;
      }
      return changed;
   }

   /**
    * Maps an item field id to its own dirty bit. Id 0 means the whole item and shares bit 0 with
    * setItem. The rest take bits 2 to 12; for example, id 10 sets 4L (bit 2), which the endowment
    * amount mask 0x2000005 tests. A bit added here must also be added to the masks in
    * executeBindings(), or its view never refreshes. Unknown ids return false and leave the
    * flags alone.
    */
   private boolean updateItemDirty(CalcResultPresenter item, int fieldId) {
      boolean changed = true;
      switch (fieldId) {
         case 0:
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            break;
         case 1:
            synchronized (this) {
               this.mDirtyFlags |= 0x1000L;
            }
            break;
         case 2:
            synchronized (this) {
               this.mDirtyFlags |= 0x400L;
            }
            break;
         case 6:
            synchronized (this) {
               this.mDirtyFlags |= 0x10L;
            }
            break;
         case 7:
            synchronized (this) {
               this.mDirtyFlags |= 0x40L;
            }
            break;
         case 10:
            synchronized (this) {
               this.mDirtyFlags |= 4L;
            }
            break;
         case 13:
            synchronized (this) {
               this.mDirtyFlags |= 0x100L;
            }
            break;
         case 18:
            synchronized (this) {
               this.mDirtyFlags |= 0x200L;
            }
            break;
         case 19:
            synchronized (this) {
               this.mDirtyFlags |= 0x80L;
            }
            break;
         case 22:
            synchronized (this) {
               this.mDirtyFlags |= 8L;
            }
            break;
         case 25:
            synchronized (this) {
               this.mDirtyFlags |= 0x800L;
            }
            break;
         case 33:
            synchronized (this) {
               this.mDirtyFlags |= 0x20L;
            }
            break;
         default:
            changed = false;
            break;
      }
      return changed;
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      CalcInputPresenter viewModel;
      switch (sourceId) {
         case 1:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getEndowmentInsuranceRatio());
            }
            break;
         case 2:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getMedicalInsuranceRatio());
            }
            break;
         case 3:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getUnemploymentInsuranceRatio());
            }
            break;
         case 4:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getEmploymentInjuryInsuranceRatio());
            }
            break;
         case 5:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getMaternityInsuranceRatio());
            }
            break;
         case 6:
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.setRatio(view, viewModel.getHousingProvidentFundRatio());
            }
            break;
         default:
            break;
      }
   }

   /**
    * Slot 1 matches case 1 of onFieldChange, which routes this object's field ids to
    * updateViewModelDirty. Setting value 2 (bit 1) makes every view-model-backed mask in
    * executeBindings() fire.
    */
   public void setViewModel(CalcInputPresenter viewModel) {
      // Moves slot 1's observation to the new object, so field changes on a previous view model no
      // longer reach onFieldChange.
      this.updateRegistration(1, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      // Property id 3 matches the setVariable case that routes to this setter.
      this.notifyPropertyChanged(3);
      // Only schedules a pass. Bits set by several setter calls before it runs are handled
      // together, because they accumulate by OR.
      super.requestRebind();
   }

   /**
    * Slot 0 matches case 0 of onFieldChange, which routes field ids to updateItemDirty.
    * Setting value 1 (bit 0) makes every item-backed mask in executeBindings() fire.
    */
   public void setItem(CalcResultPresenter item) {
      // Moves slot 0's observation to the new item, as setViewModel does for slot 1.
      this.updateRegistration(0, item);
      this.mItem = item;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      // Property id 4 pairs with setVariable's item case.
      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 3:
            this.setViewModel((CalcInputPresenter) variable);
            return true;
         case 4:
            this.setItem((CalcResultPresenter) variable);
            return true;
         default:
            return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.updateItemDirty((CalcResultPresenter) object, fieldId);
         case 1:
            return this.updateViewModelDirty((CalcInputPresenter) object, fieldId);
         default:
            return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Reading and clearing in one locked step means a change flagged while views are being
         // updated sets fresh bits for the next pass instead of being wiped.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Both sources are read once into locals, so the whole pass works with the same two objects.
      CalcResultPresenter item = this.mItem;
      CalcInputPresenter viewModel = this.mViewModel;
      // Every value starts null. A value whose mask did not match stays null but is never written,
      // because its write below tests the same mask. A value whose mask matched but whose source
      // is null is written to its view as null.
      String employmentInjuryInsuranceBase = null;
      String endowmentInsuranceBase = null;
      String housingProvidentFundBase = null;
      String maternityInsuranceBase = null;
      String medicalInsuranceBase = null;
      String unemploymentInsuranceBase = null;
      String endowmentInsuranceRatio = null;
      String medicalInsuranceRatio = null;
      String unemploymentInsuranceRatio = null;
      String employmentInjuryInsuranceRatio = null;
      String maternityInsuranceRatio = null;
      String housingProvidentFundRatio = null;
      String endowmentInsuranceMoney = null;
      String medicalInsuranceMoney = null;
      String medicalInsuranceExtraMoney = null;
      String unemploymentInsuranceMoney = null;
      String employmentInjuryInsuranceMoney = null;
      String maternityInsuranceMoney = null;
      String housingProvidentFundMoney = null;
      String insuranceTotal = null;
      String taxableIncome = null;
      String incomeTax = null;
      String afterTaxSalary = null;

      // 0x2001ffd covers bits 0, 2 to 12 and 25, so all item getters are skipped when only view
      // model bits are set.
      if ((dirtyFlags & 0x2001ffdL) != 0L) {
         if ((dirtyFlags & 0x2000101L) != 0L && item != null) {
            // 0x2000101 is bit 25, bit 0 for the whole item and bit 8 for item field 13. Each
            // getter below follows this pattern with its own field bit.
            housingProvidentFundMoney = item.getHousingProvidentFundText();
         }
         if ((dirtyFlags & 0x2000005L) != 0L && item != null) {
            endowmentInsuranceMoney = item.getEndowmentInsuranceText();
         }
         if ((dirtyFlags & 0x2000009L) != 0L && item != null) {
            medicalInsuranceMoney = item.getMedicalInsuranceText();
         }
         if ((dirtyFlags & 0x2001001L) != 0L && item != null) {
            afterTaxSalary = item.getAfterTaxSalaryDisplay();
         }
         if ((dirtyFlags & 0x2000081L) != 0L && item != null) {
            maternityInsuranceMoney = item.getMaternityInsuranceText();
         }
         if ((dirtyFlags & 0x2000011L) != 0L && item != null) {
            // The critical illness amount is the value shown in medicalInsuranceExtraText.
            medicalInsuranceExtraMoney = item.getCriticalIllnessInsuranceText();
         }
         if ((dirtyFlags & 0x2000801L) != 0L && item != null) {
            incomeTax = item.getPersonalIncomeTaxText();
         }
         if ((dirtyFlags & 0x2000401L) != 0L && item != null) {
            // The before-tax salary value is the one shown in taxableIncomeText.
            taxableIncome = item.getBeforeTaxSalaryText();
         }
         if ((dirtyFlags & 0x2000201L) != 0L && item != null) {
            insuranceTotal = item.getInsuranceAndHousingFundTotalText();
         }
         if ((dirtyFlags & 0x2000041L) != 0L && item != null) {
            employmentInjuryInsuranceMoney = item.getEmploymentInjuryInsuranceText();
         }
         if ((dirtyFlags & 0x2000021L) != 0L && item != null) {
            unemploymentInsuranceMoney = item.getUnemploymentInsuranceText();
         }
      }

      // 0x3ffe002 covers bits 1 and 13 to 25, so all view model reads are skipped when only item
      // bits are set.
      if ((dirtyFlags & 0x3ffe002L) != 0L) {
         if ((dirtyFlags & 0x2080002L) != 0L && viewModel != null) {
            // Base masks use bit 1 plus bit 13, 15, 17, 19, 21 or 23, one per insurance. Ratio
            // masks use bit 1 plus the bit just above each of these, 14 to 24.
            employmentInjuryInsuranceBase = viewModel.getEmploymentInjuryInsuranceBase();
         }
         if ((dirtyFlags & 0x2002002L) != 0L && viewModel != null) {
            endowmentInsuranceBase = viewModel.getEndowmentInsuranceBase();
         }
         if ((dirtyFlags & 0x2010002L) != 0L) {
            // Ratio lookups run even when there is no view model, handing null to
            // FormatUtil.formatPercent. Base getters are guarded instead. So ratio buttons are
            // refreshed on every full rebind whether or not a view model is set.
            medicalInsuranceRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getMedicalInsuranceRatio() : null);
         }
         if ((dirtyFlags & 0x2020002L) != 0L && viewModel != null) {
            unemploymentInsuranceBase = viewModel.getUnemploymentInsuranceBase();
         }
         if ((dirtyFlags & 0x2800002L) != 0L && viewModel != null) {
            housingProvidentFundBase = viewModel.getHousingProvidentFundBase();
         }
         if ((dirtyFlags & 0x2100002L) != 0L) {
            employmentInjuryInsuranceRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getEmploymentInjuryInsuranceRatio() : null);
         }
         if ((dirtyFlags & 0x2004002L) != 0L) {
            endowmentInsuranceRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getEndowmentInsuranceRatio() : null);
         }
         if ((dirtyFlags & 0x2040002L) != 0L) {
            unemploymentInsuranceRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getUnemploymentInsuranceRatio() : null);
         }
         if ((dirtyFlags & 0x2008002L) != 0L && viewModel != null) {
            medicalInsuranceBase = viewModel.getMedicalInsuranceBase();
         }
         if ((dirtyFlags & 0x3000002L) != 0L) {
            // Bit 24 for the housing fund ratio, combined with bit 25, gives 0x3000000, which is
            // why this mask does not start with 0x2.
            housingProvidentFundRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getHousingProvidentFundRatio() : null);
         }
         if ((dirtyFlags & 0x2200002L) != 0L && viewModel != null) {
            maternityInsuranceBase = viewModel.getMaternityInsuranceBase();
         }
         if ((dirtyFlags & 0x2400002L) != 0L) {
            maternityInsuranceRatio = FormatUtil.formatPercent(viewModel != null ? viewModel.getMaternityInsuranceRatio() : null);
         }
      }

      if ((dirtyFlags & 0x2080002L) != 0L) {
         // On a full rebind this field's text is set before its watcher is attached below, so that
         // first write is not reported back to the view model. The other five base fields are
         // written after their watchers exist.
         this.employmentInjuryInsuranceBaseEdit.setHint(employmentInjuryInsuranceBase);
         TextViewBindingAdapter.setText(this.employmentInjuryInsuranceBaseEdit, employmentInjuryInsuranceBase);
      }
      // Only on a full rebind: attach the text watchers and click listeners once
      if ((dirtyFlags & 0x2000000L) != 0L) {
         // The three nulls leave no before, on or after text callbacks. The last argument reports
         // each change of the text to the view model through the matching inverse listener.
         TextViewBindingAdapter.setTextWatcher(this.employmentInjuryInsuranceBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mEmploymentInjuryInsuranceBaseChanged);
         TextViewBindingAdapter.setTextWatcher(this.endowmentInsuranceBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mEndowmentInsuranceBaseChanged);
         TextViewBindingAdapter.setTextWatcher(this.housingProvidentFundBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mHousingProvidentFundBaseChanged);
         TextViewBindingAdapter.setTextWatcher(this.maternityInsuranceBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mMaternityInsuranceBaseChanged);
         TextViewBindingAdapter.setTextWatcher(this.medicalInsuranceBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mMedicalInsuranceBaseChanged);
         TextViewBindingAdapter.setTextWatcher(this.unemploymentInsuranceBaseEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mUnemploymentInsuranceBaseChanged);
         // Each button gets the listener whose number selects its insurance in
         // _internalCallbackOnClick.
         this.employmentInjuryInsuranceRatioButton.setOnClickListener(this.mClickListener4);
         this.endowmentInsuranceRatioButton.setOnClickListener(this.mClickListener1);
         this.housingProvidentFundRatioButton.setOnClickListener(this.mClickListener6);
         this.maternityInsuranceRatioButton.setOnClickListener(this.mClickListener5);
         this.medicalInsuranceRatioButton.setOnClickListener(this.mClickListener2);
         this.unemploymentInsuranceRatioButton.setOnClickListener(this.mClickListener3);
      }
      // Later writes to a base field can fire its watcher, which hands the same string to the view
      // model setter. TextViewBindingAdapter.setText skips the write when the text is unchanged.
      if ((dirtyFlags & 0x2002002L) != 0L) {
         this.endowmentInsuranceBaseEdit.setHint(endowmentInsuranceBase);
         TextViewBindingAdapter.setText(this.endowmentInsuranceBaseEdit, endowmentInsuranceBase);
      }
      if ((dirtyFlags & 0x2800002L) != 0L) {
         this.housingProvidentFundBaseEdit.setHint(housingProvidentFundBase);
         TextViewBindingAdapter.setText(this.housingProvidentFundBaseEdit, housingProvidentFundBase);
      }
      if ((dirtyFlags & 0x2200002L) != 0L) {
         this.maternityInsuranceBaseEdit.setHint(maternityInsuranceBase);
         TextViewBindingAdapter.setText(this.maternityInsuranceBaseEdit, maternityInsuranceBase);
      }
      if ((dirtyFlags & 0x2008002L) != 0L) {
         this.medicalInsuranceBaseEdit.setHint(medicalInsuranceBase);
         TextViewBindingAdapter.setText(this.medicalInsuranceBaseEdit, medicalInsuranceBase);
      }
      if ((dirtyFlags & 0x2020002L) != 0L) {
         this.unemploymentInsuranceBaseEdit.setHint(unemploymentInsuranceBase);
         TextViewBindingAdapter.setText(this.unemploymentInsuranceBaseEdit, unemploymentInsuranceBase);
      }
      // The read-only amount views follow, each under the same mask that was used to fetch its
      // value above.
      if ((dirtyFlags & 0x2001001L) != 0L) {
         TextViewBindingAdapter.setText(this.afterTaxSalaryText, afterTaxSalary);
      }
      if ((dirtyFlags & 0x2000401L) != 0L) {
         TextViewBindingAdapter.setText(this.taxableIncomeText, taxableIncome);
      }
      if ((dirtyFlags & 0x2000011L) != 0L) {
         TextViewBindingAdapter.setText(this.medicalInsuranceExtraText, medicalInsuranceExtraMoney);
      }
      if ((dirtyFlags & 0x2000041L) != 0L) {
         TextViewBindingAdapter.setText(this.employmentInjuryInsuranceText, employmentInjuryInsuranceMoney);
      }
      // Ratio buttons show the formatted percent as their label text.
      if ((dirtyFlags & 0x2100002L) != 0L) {
         TextViewBindingAdapter.setText(this.employmentInjuryInsuranceRatioButton, employmentInjuryInsuranceRatio);
      }
      if ((dirtyFlags & 0x2000005L) != 0L) {
         TextViewBindingAdapter.setText(this.endowmentInsuranceText, endowmentInsuranceMoney);
      }
      if ((dirtyFlags & 0x2004002L) != 0L) {
         TextViewBindingAdapter.setText(this.endowmentInsuranceRatioButton, endowmentInsuranceRatio);
      }
      if ((dirtyFlags & 0x2000101L) != 0L) {
         TextViewBindingAdapter.setText(this.housingProvidentFundText, housingProvidentFundMoney);
      }
      if ((dirtyFlags & 0x3000002L) != 0L) {
         TextViewBindingAdapter.setText(this.housingProvidentFundRatioButton, housingProvidentFundRatio);
      }
      if ((dirtyFlags & 0x2000201L) != 0L) {
         TextViewBindingAdapter.setText(this.insuranceTotalText, insuranceTotal);
      }
      if ((dirtyFlags & 0x2000081L) != 0L) {
         TextViewBindingAdapter.setText(this.maternityInsuranceText, maternityInsuranceMoney);
      }
      if ((dirtyFlags & 0x2400002L) != 0L) {
         TextViewBindingAdapter.setText(this.maternityInsuranceRatioButton, maternityInsuranceRatio);
      }
      if ((dirtyFlags & 0x2000009L) != 0L) {
         TextViewBindingAdapter.setText(this.medicalInsuranceText, medicalInsuranceMoney);
      }
      if ((dirtyFlags & 0x2010002L) != 0L) {
         TextViewBindingAdapter.setText(this.medicalInsuranceRatioButton, medicalInsuranceRatio);
      }
      if ((dirtyFlags & 0x2000801L) != 0L) {
         TextViewBindingAdapter.setText(this.incomeTaxText, incomeTax);
      }
      if ((dirtyFlags & 0x2000021L) != 0L) {
         TextViewBindingAdapter.setText(this.unemploymentInsuranceText, unemploymentInsuranceMoney);
      }
      if ((dirtyFlags & 0x2040002L) != 0L) {
         TextViewBindingAdapter.setText(this.unemploymentInsuranceRatioButton, unemploymentInsuranceRatio);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   /**
    * Used by the constructor for the first pass. It can be called later to redraw every view and
    * rewire every listener from the current item and view model.
    */
   public void invalidateAll() {
      synchronized (this) {
         // 33554432 is 0x2000000, bit 25. Every mask in executeBindings() includes this bit, so
         // the next pass fills every view and wires the text callbacks and click listeners. This
         // is a plain assignment, so any bits set before it are dropped.
         this.mDirtyFlags = 33554432L;
      }
      // Schedules the pass that reads and clears the bit set above.
      this.requestRebind();
   }
}

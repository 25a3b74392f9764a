/*
 * Gives typed access to every view of the activity_calculator layout: view0 to view9, addView,
 * subView, mulView, divView, modView, acView, delView, btnView, dotView, equalView, viewM, the
 * lightMode image, two guidelines, and processTextView and resultTextView. The root
 * ConstraintLayout is exposed twice, through getRoot and through mainLayout, and both refer to the
 * same object. inflate creates the tree and bind fills 26 fields by id lookup and the 27th,
 * mainLayout, from the root itself, or throws a NullPointerException that names the first absent
 * id.
 */
package com.hh.cmzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hh.cmzq.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView delView;

  @NonNull
  public final TextView divView;

  @NonNull
  public final TextView dotView;

  @NonNull
  public final TextView equalView;

  /**
   * Guidelines are looked up like any other child, so the layout must give them the ids guideline1
   * and guideline2 or bind fails.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView lightMode;

  /**
   * Not found by id: bind assigns the root view here, so mainLayout and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView modView;

  @NonNull
  public final TextView mulView;

  @NonNull
  public final TextView processTextView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final TextView subView;

  @NonNull
  public final TextView view0;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView viewM;

  private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acView,
      @NonNull TextView addView, @NonNull TextView btnView, @NonNull TextView delView,
      @NonNull TextView divView, @NonNull TextView dotView, @NonNull TextView equalView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView lightMode,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView modView, @NonNull TextView mulView,
      @NonNull TextView processTextView, @NonNull TextView resultTextView,
      @NonNull TextView subView, @NonNull TextView view0, @NonNull TextView view1,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull TextView view4,
      @NonNull TextView view5, @NonNull TextView view6, @NonNull TextView view7,
      @NonNull TextView view8, @NonNull TextView view9, @NonNull TextView viewM) {
    this.rootView = rootView;
    this.acView = acView;
    this.addView = addView;
    this.btnView = btnView;
    this.delView = delView;
    this.divView = divView;
    this.dotView = dotView;
    this.equalView = equalView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lightMode = lightMode;
    this.mainLayout = mainLayout;
    this.modView = modView;
    this.mulView = mulView;
    this.processTextView = processTextView;
    this.resultTextView = resultTextView;
    this.subView = subView;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewM = viewM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to its own view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so a null parent combined with attachToParent true
      // throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any of the 26 lookups jump straight to the error path, and id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.ac_view;
      TextView acView = rootView.findViewById(id);
      if (acView == null) {
        break missingId;
      }

      id = R.id.add_view;
      TextView addView = rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.del_view;
      TextView delView = rootView.findViewById(id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.div_view;
      TextView divView = rootView.findViewById(id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.dot_view;
      TextView dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.equal_view;
      TextView equalView = rootView.findViewById(id);
      if (equalView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lightMode;
      ImageView lightMode = rootView.findViewById(id);
      if (lightMode == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because mainLayout is taken to be the root; a root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // id still holds R.id.lightMode until this line, which does no harm because it is reassigned
      // before the next possible break.
      id = R.id.mod_view;
      TextView modView = rootView.findViewById(id);
      if (modView == null) {
        break missingId;
      }

      id = R.id.mul_view;
      TextView mulView = rootView.findViewById(id);
      if (mulView == null) {
        break missingId;
      }

      id = R.id.processTextView;
      TextView processTextView = rootView.findViewById(id);
      if (processTextView == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = rootView.findViewById(id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.sub_view;
      TextView subView = rootView.findViewById(id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.view_0;
      TextView view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextView view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      TextView view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      TextView view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      TextView view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      TextView view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      TextView view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_M;
      TextView viewM = rootView.findViewById(id);
      if (viewM == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the arguments must follow the constructor's
      // parameter order, and swapped TextViews of the same type would compile without error.
      return new ActivityCalculatorBinding((ConstraintLayout) rootView, acView, addView, btnView,
          delView, divView, dotView, equalView, guideline1, guideline2, lightMode, mainLayout,
          modView, mulView, processTextView, resultTextView, subView, view0, view1, view2, view3,
          view4, view5, view6, view7, view8, view9, viewM);
    }
    // For example, if view_M were absent, id equals R.id.view_M and the message ends with the
    // resource name com.hh.cmzq:id/view_M.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Base binding for an edit screen that holds nine views and two bindable variables, mIsLock and
 * mType. The subclass fills the views from its mapBindings array and implements the two setters,
 * each of which stores a value, marks it dirty and requests a rebind. Both variables are boxed and
 * nullable and stay null until their setter runs.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the album and video edit screen. isLock drives the clear button's visibility, and
 * type drives the delete button, a container and two labels.
 */
public abstract class ActivityEditAlbumVideoLayoutBinding extends ViewDataBinding {
  @Bindable
  public Boolean mIsLock;

  /**
   * A value of 1 selects the album strings and hides the mode views; null unboxes to 0, so null or
   * any number other than 1 selects the video strings.
   */
  @Bindable
  public Integer mType;

  @NonNull
  public final Button addAlbumOrVideoOkButton;

  @NonNull
  public final EditText addAlbumOrVideoTitle;

  @NonNull
  public final ImageView allClearButton;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView mDeleteBtn;

  @NonNull
  public final LinearLayout mLayoutMedai;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView texte;

  @NonNull
  public final TextView tvExit;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, as it observes no
   * fields.
   */
  public ActivityEditAlbumVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addAlbumOrVideoOkButton, EditText addAlbumOrVideoTitle,
      ImageView allClearButton, ImageView ivPhoto, ImageView mDeleteBtn, LinearLayout mLayoutMedai,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rgGroup, RelativeLayout rl,
      TextView texte, TextView tvExit, TextView tvMaterialLibrary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlbumOrVideoOkButton = addAlbumOrVideoOkButton;
    this.addAlbumOrVideoTitle = addAlbumOrVideoTitle;
    this.allClearButton = allClearButton;
    this.ivPhoto = ivPhoto;
    this.mDeleteBtn = mDeleteBtn;
    this.mLayoutMedai = mLayoutMedai;
    this.rgGroup = rgGroup;
    this.texte = texte;
    this.tvExit = tvExit;
  }

  /**
   * Implementations set dirty bit 0x1, so passing null hides the clear button on the next rebind.
   */
  public abstract void setIsLock(@Nullable Boolean isLock);

  public abstract void setType(@Nullable Integer type);
}

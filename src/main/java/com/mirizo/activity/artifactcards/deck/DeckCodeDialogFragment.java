/*
 * Builds a dialog that asks for a deck code and hands a valid one to a registered listener.
 * onCreateDialog inflates the deck_dialog layout and wires two buttons. The OK button reads, trims
 * and checks the typed text, and the Cancel button does nothing beyond closing the dialog. The
 * listener must be set through setListener before OK is pressed, because the click handler calls
 * it without a null check. Invalid input produces a toast instead of a callback.
 */
package com.mirizo.activity.artifactcards.deck;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.ResourceIds;
import com.mirizo.activity.artifactcards.util.ToastKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeckCodeDialogFragment extends DialogFragment {
   private HashMap viewCache;
   private OnDeckCodeListener mListener;

   public final void setListener(OnDeckCodeListener listener) {
      this.mListener = listener;
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         // The dialog can only be built while the fragment is attached; a missing activity or
         // context throws a NullPointerException here.
         Intrinsics.throwNpe();
      }

      // Inflated without a parent because the dialog takes the view through setView below.
      final View view = activity.getLayoutInflater().inflate(R.layout.deck_dialog, null);
      Context context = this.getContext();
      if(context == null) {
         Intrinsics.throwNpe();
      }

      AlertDialog.Builder builder = (new AlertDialog.Builder(context)).setView(view).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            // The view is captured, so the field is looked up at click time and the text typed so
            // far is read.
            EditText deckInput = view.findViewById(ResourceIds.Id.deck_input);
            Editable text = deckInput.getText();
            // Trimming first stops surrounding spaces from failing the prefix check: "  ADC123 "
            // becomes "ADC123" and passes. The check is case-sensitive, so "adc123" is rejected.
            String code = StringsKt.trim(text).toString();
            // Only codes with the "ADC" prefix are passed on.
            if(StringsKt.startsWith(code, "ADC", false)) {
               DeckCodeDialogFragment.this.mListener.onDeckCodeEntered(code);
            } else {
               FragmentActivity currentActivity = DeckCodeDialogFragment.this.getActivity();
               // If the fragment has already detached, the rejected code is dropped silently and
               // no toast is shown.
               if(currentActivity != null) {
                  String message = DeckCodeDialogFragment.this.getString(R.string.invalid_deck_code);
                  ToastKt.showToast(currentActivity, message);
               }
            }

         }
      }).setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);
      return builder.setTitle(R.string.enter_deck_code).create();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public interface OnDeckCodeListener {
      void onDeckCodeEntered(String code);
   }
}

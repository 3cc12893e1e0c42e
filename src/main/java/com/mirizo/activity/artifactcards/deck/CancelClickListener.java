/*
 * Stateless dialog button listener whose click does nothing, so pressing the button only triggers
 * the AlertDialog's own dismissal.
 */
package com.mirizo.activity.artifactcards.deck;

import android.content.DialogInterface;

// No-op listener for the cancel button.
final class CancelClickListener implements DialogInterface.OnClickListener {
   /**
    * One shared instance is enough because the listener keeps no state.
    */
   public static final CancelClickListener INSTANCE = new CancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}

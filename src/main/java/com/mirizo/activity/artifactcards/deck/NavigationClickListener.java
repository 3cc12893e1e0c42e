/*
 * Sends taps on the toolbar's navigation icon to the activity's back handling, so the up arrow
 * behaves exactly like the Back key.
 */
package com.mirizo.activity.artifactcards.deck;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
   final AppCompatActivity activity;

   NavigationClickListener(AppCompatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}

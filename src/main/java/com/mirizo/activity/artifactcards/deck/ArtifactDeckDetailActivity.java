/*
 * Shows one card deck on a portrait-only screen hosting a single DeckFragment. Callers open it
 * through Companion.start, which puts the deck into the shared App.currentDeck holder before
 * launching, since the Intent itself carries no extras.
 */
package com.mirizo.activity.artifactcards.deck;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.app.App;
import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.deck.data.CardDeck;

public final class ArtifactDeckDetailActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    private DeckFragment detailFragment;

    public static final class Companion {
        public final void start(Activity activity, CardDeck cardDeck) {
            Intent intent = new Intent(activity, ArtifactDeckDetailActivity.class);
            // Set before startActivity; the new screen receives no deck through its Intent.
            App.currentDeck.setCardDeck(cardDeck);
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.container);
        // Shows a loaded ad on every onCreate, including recreation; if none is loaded yet,
        // nothing is shown.
        if(AppProviders.getAd().isLoaded()) {
            AppProviders.getAd().show();
        }
        // On recreation the FragmentManager restores the fragment under this tag, so it is reused
        // instead of adding a second copy into the container.
        this.detailFragment = (DeckFragment) this.getSupportFragmentManager().findFragmentByTag("artifactDeckDetailFragment");
        if(this.detailFragment == null) {
            this.detailFragment = DeckFragment.Companion.newInstance();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, this.detailFragment, "artifactDeckDetailFragment").commit();
        }
    }
}

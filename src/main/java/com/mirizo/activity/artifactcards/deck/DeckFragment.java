/*
 * Shows the currently loaded deck: its five heroes and its card list, all read from the app-wide
 * deck held by App.Companion. onCreateView binds the deck to the layout, makes each hero slot open
 * that hero's detail screen and fills the list with a sorted copy of the cards. onViewCreated then
 * installs the toolbar as the action bar, with an up button that acts like Back. Views found by id
 * are cached, and the cache is emptied in onDestroyView so a recreated view never gets references
 * from the old one.
 */
package com.mirizo.activity.artifactcards.deck;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirizo.activity.artifactcards.ResourceIds;
import com.mirizo.activity.artifactcards.app.App;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity;
import com.mirizo.activity.artifactcards.binding.DeckDetailBinding;
import com.mirizo.activity.artifactcards.model.card.Card;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeckFragment extends Fragment {
   /**
    * Creates the fragment with no arguments; everything it shows comes from the shared deck.
    */
   public static final DeckFragmentCompanion Companion = new DeckFragmentCompanion();

   private HashMap viewCache;

   /**
    * Returns a cached view for the id, otherwise looks it up in the current root view and caches
    * it.
    */
   public View findCachedView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(viewId));
      View result = view;
      if(view == null) {
         view = this.getView();
         // Before the view exists or after it is destroyed, null is returned and nothing is
         // cached, so a later call looks again.
         if(view == null) {
            result = null;
         } else {
            result = view.findViewById(viewId);
            // A null lookup result is stored as well, but it reads back as a miss and is looked up
            // again next time.
            this.viewCache.put(Integer.valueOf(viewId), result);
         }
      }

      return result;
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed keeps views from the old hierarchy from being
      // returned once the view is recreated.
      this.clearViewCache();
   }

   /**
    * Opens the detail screen for a card, passing its id, English name and the id of its first
    * referenced card. A card with no references sends 0, for example.
    */
   private final void openCardDetail(Card card) {
      int referenceId;
      if(!card.getReferences().isEmpty()) {
         referenceId = card.getReferences().get(0).getCardId();
      } else {
         referenceId = 0;
      }

      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }

      String cardId = String.valueOf(card.getCardId());
      String englishName = card.getCardName().getEnglish();
      // A card without an English name cannot be opened; this throws a NullPointerException.
      if(englishName == null) {
         Intrinsics.throwNpe();
      }

      String referenceIdText = String.valueOf(referenceId);
      // The last two arguments are always the string "0".
      ArtifactCardDetailActivity.Companion.start(activity, cardId, englishName, referenceIdText, String.valueOf(0), String.valueOf(0));
   }

   private final void setupToolbar(Toolbar toolbar) {
      // A layout without this toolbar leaves the action bar untouched.
      if(toolbar != null) {
         // The cast requires the host activity to be an AppCompatActivity.
         AppCompatActivity activity = (AppCompatActivity)this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }

         activity.setSupportActionBar(toolbar);
         toolbar.setNavigationOnClickListener(new NavigationClickListener(activity));
         ActionBar actionBar = activity.getSupportActionBar();
         if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      DeckDetailBinding binding = DeckDetailBinding.inflate(inflater, container, false);
      // The layout reads the shared deck directly, so it shows whatever deck is current when the
      // view is created.
      binding.setViewModel(App.Companion.getDeck());
      binding.firstHero.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Each slot reads the deck again at click time and picks a fixed index from 0 to 4. If
            // the deck has fewer than five heroes, tapping a slot past the end throws
            // IndexOutOfBoundsException.
            DeckFragment.this.openCardDetail(App.Companion.getDeck().getHeroes().get(0));
         }
      });
      binding.secondHero.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DeckFragment.this.openCardDetail(App.Companion.getDeck().getHeroes().get(1));
         }
      });
      binding.thirdHero.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DeckFragment.this.openCardDetail(App.Companion.getDeck().getHeroes().get(2));
         }
      });
      binding.fourthHero.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DeckFragment.this.openCardDetail(App.Companion.getDeck().getHeroes().get(3));
         }
      });
      binding.fifthHero.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DeckFragment.this.openCardDetail(App.Companion.getDeck().getHeroes().get(4));
         }
      });
      CardDetailAdapter adapter = new CardDetailAdapter();
      binding.cardsRecyclerView.setAdapter(adapter);
      // Sorted by mana cost first, then stably by gold cost.
      List<Card> cards = App.Companion.getDeck().getCards();
      ManaCostComparator<Card> manaCostComparator = new ManaCostComparator<>();
      List<Card> sortedByManaCost = CollectionsKt.sortedWith(cards, manaCostComparator);
      Comparator<Card> goldCostComparator = new GoldCostComparator<>();
      // sortedWith is stable, so the second sort decides the final order and mana cost only breaks
      // ties. For example, A (mana 3, gold 2) and B (mana 5, gold 1) are ordered A, B after the
      // first sort and B, A after the second.
      adapter.submitList(CollectionsKt.sortedWith(sortedByManaCost, goldCostComparator));
      return binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // This runs after onCreateView has returned, so getView is set and the toolbar lookup can
      // succeed.
      this.setupToolbar((Toolbar)this.findCachedView(ResourceIds.Id.toolbar_settings));
   }

   public static final class DeckFragmentCompanion {
      private DeckFragmentCompanion() {
      }

      public final DeckFragment newInstance() {
         return new DeckFragment();
      }
   }
}

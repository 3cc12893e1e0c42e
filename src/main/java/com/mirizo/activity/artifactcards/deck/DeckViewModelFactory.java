/*
 * Supplies ArtifactDeckViewModel instances that share the CardRepository given to the constructor.
 * Whatever class is requested, this view model is returned through an unchecked cast.
 */
package com.mirizo.activity.artifactcards.deck;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.mirizo.activity.artifactcards.CardRepository;

public final class DeckViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   private final CardRepository repository;

   public DeckViewModelFactory(CardRepository repository) {
      super();
      this.repository = repository;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // The requested modelClass is not consulted; every call builds a fresh view model on the
      // same repository.
      return (T) new ArtifactDeckViewModel(this.repository);
   }
}

/*
 * Loads the cards of one card type and publishes them to the UI through LiveData, from either the
 * remote API or the local database. The API path fetches two card sets, each by first fetching its
 * set info and then the set itself, merges them, keeps and sorts the requested type, then saves
 * the whole merged list to the database. The load state moves to LOADED when that save finishes or
 * when a step fails. Both paths write into one shared CardListState and post that object to
 * cardListLiveData.
 */
package com.mirizo.activity.artifactcards.artifact.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.mirizo.activity.artifactcards.CardRepository;
import com.mirizo.activity.artifactcards.R;
import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.model.card.Card;
import com.mirizo.activity.artifactcards.model.card.CardSets;
import com.mirizo.activity.artifactcards.rx.BaseSubscriber;
import com.mirizo.activity.artifactcards.util.CardListState;
import com.mirizo.activity.artifactcards.util.LoadState;
import com.mirizo.activity.artifactcards.util.ToastKt;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArtifactCardViewModel extends AndroidViewModel {

    /**
     * Both load paths reuse this one instance and post it again, so observers always receive the
     * same object reference.
     */
    private final CardListState cardState = new CardListState();
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    private final MutableLiveData<CardListState> cardListLiveData = new MutableLiveData<>();

    private Disposable disposable;

    public ArtifactCardViewModel(Application app) {
        super(app);
        // Starting at null lets loadCardsFromDb see that nothing has been posted yet.
        cardListLiveData.setValue(null);
    }

    private Single<CardSets> fetchCardSetFromInfo(String extension) {
        // The set info supplies a CDN root and a relative URL, and these are joined to form the
        // set's address.
        return CardRepository.Companion.getInstance().fetchCardSetInfo(extension)
            .flatMap(cardSetInfo -> fetchCardSet(cardSetInfo.getCdn_root() + cardSetInfo.getUrl()));
    }

    private Single<CardSets> fetchAllCardSets() {
        // zip emits only after both sets arrive. If either fetch fails, the combined Single fails
        // and the merger never runs.
        return Single.zip(fetchCardSetFromInfo("00"), fetchCardSetFromInfo("01"), CardSetMerger.INSTANCE);
    }

    private Single<CardSets> fetchCardSet(String url) {
        return CardRepository.Companion.getInstance().fetchCardSets(url);
    }

    // Items sort by gold cost, creeps, spells and improvements by mana cost, everything else by attack
    private static Integer sortValue(Card card, String type) {
        switch (type) {
            case "Item":
                return card.getGoldCost();
            case "Creep":
            case "Spell":
            case "Improvement":
                return card.getManaCost();
            default:
                return card.getAttack();
        }
    }

    private static Comparator<Card> byTypeValue(String type) {
        // Kotlin's compareValues puts null before any non-null value, so a card with no value for
        // its type sorts first. For "Item", gold costs 5, null and 2 order as null, 2, 5.
        return (first, second) -> ComparisonsKt.compareValues(sortValue(first, type), sortValue(second, type));
    }

    @SuppressLint("CheckResult")
    public final void loadCardsFromApi(String type) {
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        loadState.setValue(LoadState.LOADING);
        fetchAllCardSets().subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((cardSets) -> {
                List<Card> cardsOfType = new ArrayList<>();
                // Only cards whose type equals the argument are kept. For example, "Creep" keeps
                // creeps only, ordered by mana cost.
                for (Card card : cardSets.getCardSet().getCardList()) {
                    if (Intrinsics.areEqual(card.getCardType(), type)) {
                        cardsOfType.add(card);
                    }
                }
                cardState.setCards(CollectionsKt.sortedWith(cardsOfType, byTypeValue(type)));
                cardListLiveData.setValue(cardState);
                // The database receives every merged card of every type, not just the filtered
                // list.
                List<Card> cardList = cardSets.getCardSet().getCardList();

                if (cardList != null) {
                    saveCardsToDb(cardList);
                }
            }, (error) -> {
                // Setting LOADED on failure ends the loading state before the error toast is
                // shown.
                loadState.setValue(LoadState.LOADED);
                ToastKt.showToast(AppProviders.getApp(), AppProviders.getApp().getString(R.string.error_loading_from_api));
            });
    }

    private void saveCardsToDb(List<Card> cards) {
        // CardListSaver writes on the io thread when subscribed. Its completion or error is
        // handled on the main thread, where LiveData may be set.
        Flowable.create(new CardListSaver(cards), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(t -> {
                loadState.setValue(LoadState.LOADED);
                ToastKt.showToast(AppProviders.getApp(), AppProviders.getApp().getString(R.string.error_updating_local_db));
            })
            .doOnComplete(() -> {
                // The stored count is the number of cards saved across all types.
                AppProviders.getRefreshPrefs().setCount(cards.size());
                loadState.setValue(LoadState.LOADED);
            })
            .subscribe(BaseSubscriber.Companion.create());
    }

    public final MutableLiveData<LoadState> getLoadState() {
        return loadState;
    }

    public final void loadCardsFromDb(String type) {
        // Skips the query once a non-empty list has been posted, for example when the view model
        // outlives a recreated screen.
        if ((cardListLiveData.getValue() != null) && !cardState.getCards().isEmpty()) {
            return;
        }

        disposable = CardRepository.Companion.getInstance().loadCardsByType(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(LocalDbErrorHandler.INSTANCE)
            .doOnNext((Consumer<List<Card>>) (cardList) -> {
                // The same guard is checked again on arrival, so a list posted meanwhile by the
                // API path is not overwritten.
                if ((cardListLiveData.getValue() == null) || cardState.getCards().isEmpty()) {
                    cardState.setCards(CardListState.Companion.defaultCards());
                    // This replaces the default cards set just above, so the list that gets posted
                    // is the sorted database list.
                    cardState.setCards(CollectionsKt.sortedWith(cardList, byTypeValue(type)));
                    cardListLiveData.setValue(cardState);
                }
                if (disposable != null) {
                    // Disposing after the first list makes this a one-shot read; later emissions
                    // from the repository are not received.
                    disposable.dispose();
                }
            })
            .subscribe(NoOpCardsConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE);
    }

    public final MutableLiveData<CardListState> getCardListLiveData() {
        return cardListLiveData;
    }
}

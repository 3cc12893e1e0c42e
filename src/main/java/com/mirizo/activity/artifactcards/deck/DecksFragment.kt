/*
 * Lists the saved decks and adds new ones from a typed code. The view model comes from a factory
 * given the card repository, and its decks LiveData feeds a DeckAdapter. The add view opens
 * DeckCodeDialogFragment with this fragment as listener. A code that the view model rejects
 * produces a toast instead of a new deck.
 */
package com.mirizo.activity.artifactcards.deck

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.CardRepository
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.binding.DeckBinding
import com.mirizo.activity.artifactcards.util.showToast

/**
 * The saved decks (layout artifact_frag_deck). The add view asks for a deck code.
 */
class DecksFragment : Fragment(), DeckCodeDialogFragment.OnDeckCodeListener {

    /**
     * Set in onCreateView; onDeckCodeEntered reads it, so it must be set before any dialog calls
     * back.
     */
    private lateinit var viewModel: ArtifactDeckViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DeckBinding.inflate(inflater, container, false)
        viewModel = ViewModelProviders.of(this, DeckViewModelFactory(CardRepository.Companion.getInstance()))
                .get(ArtifactDeckViewModel::class.java)

        val adapter = DeckAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Observed with the view's lifecycle owner, so a recreated view does not leave the old
        // observer running beside the new one.
        viewModel.decks.observe(viewLifecycleOwner, Observer { decks -> adapter.submitList(decks) })

        binding.addDeckView.setOnClickListener {
            val dialog = DeckCodeDialogFragment()
            dialog.setListener(this)
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "deckCodeDialog")
        }
        return binding.root
    }

    override fun onDeckCodeEntered(code: String) {
        if (!viewModel.addDeck(code)) {
            // Skipped while the fragment is detached and context is null.
            context?.let { showToast(it, getString(R.string.invalid_deck_code)) }
        }
    }

    companion object {

        fun newInstance(): DecksFragment {
            return DecksFragment()
        }
    }
}

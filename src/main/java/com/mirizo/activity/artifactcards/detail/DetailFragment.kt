package com.mirizo.activity.artifactcards.detail

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.CardRepository
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailViewModel
import com.mirizo.activity.artifactcards.binding.CardDetailBinding
import com.mirizo.activity.artifactcards.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Shows one card: the values bound from the database and the price fetched from the prices URL.
 */
class DetailFragment : Fragment() {

    private lateinit var binding: CardDetailBinding
    private var priceDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments ?: Bundle()
        val cardId = args.getString(ARG_CARD_ID, "0")
        val factory = ArtifactCardDetailViewModel.Factory(cardId, args.getString(ARG_REFERENCE_ID, "0"))
        val viewModel = ViewModelProviders.of(this, factory).get(ArtifactCardDetailViewModel::class.java)

        binding = CardDetailBinding.inflate(inflater, container, false)
        binding.setModel(viewModel)
        binding.setLifecycleOwner(this)
        // The first pass binds the card as not yet loaded, so the name passed in stays the title
        // until the card arrives.
        binding.executePendingBindings()
        binding.toolbarLayout.title = args.getString(ARG_NAME)

        val host = activity as AppCompatActivity
        host.setSupportActionBar(binding.detailToolbar)
        host.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The collapsing toolbar draws the title.
        host.supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.detailToolbar.setNavigationOnClickListener { host.finish() }

        loadPrice(cardId)
        return binding.root
    }

    /** A failed fetch, like a card without a price, hides the price. */
    private fun loadPrice(cardId: String) {
        priceDisposable = CardRepository.Companion.instance.fetchCardPrices(ApiClient.pricesUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ prices -> showPrice(prices.priceOf(cardId.toInt())) }, { showPrice(null) })
    }

    private fun showPrice(price: Double?) {
        val visibility = if (price == null) View.GONE else View.VISIBLE
        binding.cardPriceLabel.visibility = visibility
        binding.cardViewPrice.visibility = visibility
        if (price != null) {
            binding.cardPrice.text = String.format(Locale.US, getString(R.string.card_detail_price_format), price)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        priceDisposable?.dispose()
    }

    /** Nothing inside the detail to go back through, so back always leaves it. */
    fun canGoBack(): Boolean = true

    companion object {
        const val ARG_CARD_ID = "card_id"
        const val ARG_NAME = "name"
        const val ARG_REFERENCE_ID = "reference_id"
        const val ARG_X = "x"
        const val ARG_Y = "y"

        fun newInstance(args: Bundle?): DetailFragment = DetailFragment().apply { arguments = args }
    }
}

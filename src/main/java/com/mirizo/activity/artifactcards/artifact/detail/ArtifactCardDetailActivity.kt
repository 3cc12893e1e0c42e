/*
 * Opens a screen that holds one DetailFragment, built from the extras of the launching intent.
 * start packs the card id, name, reference id, x and y under DetailFragment's argument keys.
 * onCreate hands the whole extras bundle to DetailFragment.newInstance, so the keys written in
 * start are the ones the fragment reads.
 */
package com.mirizo.activity.artifactcards.artifact.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.mirizo.activity.artifactcards.R
import com.mirizo.activity.artifactcards.detail.DetailFragment

/**
 * Hosts the DetailFragment of one card; back finishes it and returns to where it was opened.
 */
class ArtifactCardDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The tag lets the fragment be found again by name in the support fragment manager.
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, DetailFragment.newInstance(intent.extras), "DetailFragment")
                    .commit()
        }
    }

    companion object {
        /**
         * Every value is a String, so callers turn ids into text first. CardListFragment, for one,
         * sends its numeric ids through toString and "0" for x and y.
         */
        fun start(activity: Activity, cardId: String, name: String, referenceId: String, x: String, y: String) {
            val intent = Intent(activity, ArtifactCardDetailActivity::class.java)
                    .putExtra(DetailFragment.ARG_CARD_ID, cardId)
                    .putExtra(DetailFragment.ARG_NAME, name)
                    .putExtra(DetailFragment.ARG_REFERENCE_ID, referenceId)
                    .putExtra(DetailFragment.ARG_X, x)
                    .putExtra(DetailFragment.ARG_Y, y)
            activity.startActivity(intent)
        }
    }
}

/*
 * Shows the settings screen built from the preferences XML and installs the screen's own toolbar
 * as the host activity's action bar.
 */
package com.mirizo.activity.artifactcards.settings

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.preference.PreferenceFragmentCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirizo.activity.artifactcards.R

class SettingsFragment : PreferenceFragmentCompat() {


    /**
     * The preference framework inflates the layout first, so the toolbar can be found in it; the
     * cast throws unless the host is an AppCompatActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = v?.findViewById<Toolbar>(R.id.toolbar_settings)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        return v
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // With a null rootKey the root screen shows; a key opens that nested screen of the same
        // XML.
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}

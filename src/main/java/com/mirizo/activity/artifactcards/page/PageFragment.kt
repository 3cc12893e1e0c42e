package com.mirizo.activity.artifactcards.page

import android.support.v4.app.Fragment

/** A page of the card tabs. */
abstract class PageFragment : Fragment()

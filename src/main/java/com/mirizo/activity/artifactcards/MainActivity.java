/*
 * Hosts a single MainFragment in a container that is locked to portrait, and shows a progress
 * dialog while the view model reports that it is loading. onCreate must create viewModel before
 * setupProgressDialog runs, because the dialog's observer subscribes to viewModel's load state.
 * The fragment is first looked up by the tag "MainFragment", so a recreated activity reuses the
 * restored fragment instead of adding a second one. Back presses ask the fragment's detail page
 * first. updateCards asks the view model to load "Hero" cards from the API.
 */
package com.mirizo.activity.artifactcards;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mirizo.activity.artifactcards.artifact.main.ArtifactCardViewModel;
import com.mirizo.activity.artifactcards.detail.DetailFragment;
import com.mirizo.activity.artifactcards.util.LoadState;

public final class MainActivity extends AppCompatActivity {

  private /*lateinit*/ ArtifactCardViewModel viewModel;

  private MainFragment mainFragment;

  private /*lateinit*/ ProgressDialog progressDialog;

  /**
   * Lets the detail page decide first; when it answers false the back press is ignored.
   */
  @Override
  public void onBackPressed() {
    // null means no detail fragment gave an answer. For example, if mainFragment or its detail
    // fragment is null, canGoBack stays null and the normal back behaviour runs.
    Boolean canGoBack = null;

      DetailFragment detailFragment;
      if(this.mainFragment != null && (detailFragment = this.mainFragment.getDetailFragment()) != null) {
        canGoBack = detailFragment.canGoBack();
      }

      if(canGoBack == null || canGoBack) {
        super.onBackPressed();
      }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.container);

    // ViewModelProviders scopes the view model to this activity, so it survives configuration
    // changes; that lets the observer set up below keep following the same load state.
    viewModel = ViewModelProviders.of(this).get(ArtifactCardViewModel.class);

    setupProgressDialog();

    // The fragment is added only when the lookup by tag finds nothing. The same tag is used in
    // add, so the lookup finds it next time.
    this.mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
    if(this.mainFragment == null) {
      this.mainFragment = MainFragment.Companion.newInstance();
      if(this.mainFragment == null) {
        throw new NullPointerException();
      }

      getSupportFragmentManager().beginTransaction()
              .add(R.id.container, this.mainFragment, "MainFragment")
              .commit();
    }
  }

  /**
   * The View parameter fits an onClick handler. The request always uses the type "Hero", whatever
   * view is passed.
   */
  public final void updateCards(View view) {
    viewModel.loadCardsFromApi("Hero");
  }

  /**
   * Set up the progress dialog.
   */
  private void setupProgressDialog() {
    //  Progress dialog view
    progressDialog = new ProgressDialog(this, R.style.DownloadDialog);
    progressDialog.setMax(100);
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setTitle(getString(R.string.downloading_from_api));
    // Because the dialog cannot be cancelled, only a change in load state away from LOADING hides
    // it.
    progressDialog.setCancelable(false);

    //  Listen status of reload from api progress
    viewModel.getLoadState().observe(this,
            new Observer<LoadState>() {
              @Override
              public void onChanged(LoadState loadState) {
                // A null state is ignored. LOADING shows the dialog, and any other non-null state
                // dismisses it, so the dialog follows each change in load state.
                if (loadState != null) {
                  if (LoadState.LOADING == loadState) {
                    if (progressDialog != null) {
                      progressDialog.show();
                    }
                  } else {
                    if (progressDialog != null) {
                      progressDialog.dismiss();
                    }
                  }
                }
              }
            }
    );
  }

}

/*
 * Gives the data binding framework the generated binding class for each of five fragment layouts.
 * A static SparseIntArray maps each layout resource id to a local index from 1 to 5. The
 * single-view getDataBinder looks up that index, checks the root view's tag against the one string
 * expected for that layout, and then builds the matching binding. Layouts not in the table make it
 * return null. The array overload only checks that a tag is present and always returns null.
 * collectDependencies also hands the framework the library's base-adapters mapper.
 */
package com.mirizo.activity.artifactcards;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mirizo.activity.artifactcards.binding.DeckDetailItemBindingImpl;
import com.mirizo.activity.artifactcards.binding.DeckFragmentBindingImpl;
import com.mirizo.activity.artifactcards.binding.DeckItemBindingImpl;
import com.mirizo.activity.artifactcards.binding.CardDetailBindingImpl;
import com.mirizo.activity.artifactcards.binding.DeckBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and a 0 means "not
   * one of these layouts". The capacity of 5 matches the five entries below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.artifact_frag_card_detail, 1);
    layoutIds.put(R.layout.artifact_frag_deck, 2);
    layoutIds.put(R.layout.artifact_frag_deck_detail, 3);
    layoutIds.put(R.layout.artifact_frag_deck_detail_item, 4);
    layoutIds.put(R.layout.artifact_frag_deck_item, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not put into the table yields 0, skips the switch and ends at
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagged root view is required for any known layout; a missing tag throws before the
      // switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case builds its binding only when the tag equals the exact expected string. Any
          // other tag throws an exception that names the layout and the tag that was received.
          if("layout/artifact_frag_card_detail_0".equals(tag)) {
            return new CardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artifact_frag_card_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/artifact_frag_deck_0".equals(tag)) {
            return new DeckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artifact_frag_deck is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/artifact_frag_deck_detail_0".equals(tag)) {
            return new DeckFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artifact_frag_deck_detail is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/artifact_frag_deck_detail_item_0".equals(tag)) {
            return new DeckDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artifact_frag_deck_detail_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/artifact_frag_deck_item_0".equals(tag)) {
            return new DeckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artifact_frag_deck_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array cannot cause
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Even when it is present, no binding is built and the
    // method still returns null.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has room for exactly the one dependency mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Combines thirteen listener and callback interfaces into one type, so one object can be handed to
 * the view holders the combined adapter builds.
 */
package app.config.combined

import app.actions.ActionListener
import artist2.ArtistListener
import ui.click.ItemClickListener
import ui.header.HeaderActionListener
import app.livestream.ui.LiveAudioStreamActions
import app.livestream.LivestreamActionListener
import design.promo.PromoBannerListener
import recommendation.RecommendationActions
import app.release.ReleaseCallback
import actiontext.ItemSelectListener
import topsong.TopSongListener
import app.ui.viewholder.PlayViewHolder
import ui.year.YearClickListener

/**
 * Declares no members of its own, so an implementer must provide every abstract member of all
 * thirteen parents.
 */
interface CombinedActions :
  ReleaseCallback,
  HeaderActionListener,
  ActionListener,
  RecommendationActions,
  YearClickListener,
  ArtistListener,
  PromoBannerListener,
  LiveAudioStreamActions,
  PlayViewHolder.PlayListener,
  TopSongListener,
  ItemClickListener,
  ItemSelectListener,
  LivestreamActionListener

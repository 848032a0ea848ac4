/*
 * Exposes one carousel card's sections (title, subtitle, description, hero image, view and
 * callback buttons) to the view layer, reading each one from the card fragment passed to
 * setCarouselCard. Until a card is set, every getter falls back to a default, such as false, null,
 * the default state or the caller's default size. getCardState picks how the card is shown, and
 * getImageSize scales the hero image against dimensions read from resources when the controller is
 * built.
 */
package com.freshchat.consumer.sdk.chatcontrols;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.ButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.ImageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.util.CallbackUtils;
import com.freshchat.consumer.sdk.util.FragmentUtils;
import com.freshchat.consumer.sdk.util.ResourceUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.UriUtils;

public class CarouselCardController extends BaseChatController {

    /**
     * Null until setCarouselCard is called; every getter reads from whatever card is set at call
     * time.
     */
    @Nullable
    private CarouselCardDefaultFragment carouselCard = null;

    /**
     * Pixel sizes read once from dimension resources in the constructor, then used only by
     * getImageSize.
     */
    private final int defaultWidth;
    private final int defaultHeight;

    public CarouselCardController(@NonNull Context context) {
        super(context);
        this.defaultWidth = ResourceUtils.getDimensionPixelSize(context, R.dimen.freshchat_carousel_card_image_default_width);
        this.defaultHeight = ResourceUtils.getDimensionPixelSize(context, R.dimen.freshchat_carousel_card_image_default_height);
    }

    /**
     * Gives the hero image section only when it is an ImageFragment; any other fragment type in
     * that section counts as having no image.
     */
    @Nullable
    private ImageFragment heroImage() {
        final MessageFragment messageFragment = FragmentUtils.getSectionFragment(carouselCard, SectionKey.CAROUSEL_CARD_HERO_IMAGE);
        return messageFragment instanceof ImageFragment ? (ImageFragment) messageFragment : null;
    }

    /**
     * A missing image or a width of 0 both mean "unknown", so the caller's default is used
     * instead.
     */
    public int widthOrDefault(int def) {
        final ImageFragment image = heroImage();
        return image == null || image.getWidth() == 0 ? def : image.getWidth();
    }

    public int heightOrDefault(int def) {
        final ImageFragment image = heroImage();
        return image == null || image.getHeight() == 0 ? def : image.getHeight();
    }

    public void setCarouselCard(@NonNull CarouselCardDefaultFragment carouselCard) {
        this.carouselCard = carouselCard;
    }

    @Nullable
    public String getDescription() {
        return FragmentUtils.getSectionText(carouselCard, SectionKey.CAROUSEL_CARD_DESCRIPTION);
    }

    @Nullable
    public String getTitle() {
        return FragmentUtils.getSectionText(carouselCard, SectionKey.CAROUSEL_CARD_TITLE);
    }

    /**
     * With no card set this is false, so the card is treated as interactive.
     */
    public boolean isReadOnly() {
        return carouselCard == null ? false : carouselCard.isReadOnly();
    }

    @Nullable
    public CarouselCardDefaultFragment getCarouselCard() {
        return carouselCard;
    }

    /**
     * Turns an empty section text into null, so callers only need a single null check to know
     * there is no image.
     */
    @Nullable
    public String getHeroImageUrl() {
        final String url = FragmentUtils.getSectionText(carouselCard, SectionKey.CAROUSEL_CARD_HERO_IMAGE);
        return !StringUtils.isNotEmpty((CharSequence) url) ? null : url;
    }

    /**
     * A selected card wins over everything else; otherwise any fragment in the view section gives
     * the view option, whatever its type. With no card, or a card with neither, this returns
     * whatever defaultState holds, which starts as CARD_WITH_CALLBACK_ONLY.
     */
    @NonNull
    public CardState getCardState() {
        if (carouselCard != null) {
            if (carouselCard.isSelected()) {
                return CardState.PRE_SELECTED_CARD;
            }
            final MessageFragment messageFragment = FragmentUtils.getSectionFragment(carouselCard, SectionKey.CAROUSEL_CARD_VIEW);
            if (messageFragment != null) {
                return CardState.CARD_WITH_CALLBACK_AND_VIEW_OPTION;
            }
        }
        return CardState.defaultState;
    }

    /**
     * Only a ButtonFragment in the view section gives a Uri; any other fragment there, or none,
     * gives null.
     */
    @Nullable
    public Uri getViewUri() {
        MessageFragment messageFragment = FragmentUtils.getSectionFragment(carouselCard, SectionKey.CAROUSEL_CARD_VIEW);
        if (!(messageFragment instanceof ButtonFragment)) return null;
        final ButtonFragment buttonFragment = (ButtonFragment) messageFragment;
        return UriUtils.toUri(buttonFragment);
    }

    /**
     * Does nothing until a card has been set.
     */
    public void performCallback() {
        if (carouselCard != null) {
            CallbackUtils.sendCallback(getContext(), carouselCard);
        }
    }

    @Nullable
    public String getSubtitle() {
        return FragmentUtils.getSectionText(carouselCard, SectionKey.CAROUSEL_CARD_SUBTITLE);
    }

    @Nullable
    public String getCallbackUrl() {
        return FragmentUtils.getButtonSectionValue(carouselCard, SectionKey.CAROUSEL_CARD_CALLBACK);
    }

    @Nullable
    public String getViewUrl() {
        return FragmentUtils.getButtonSectionValue(carouselCard, SectionKey.CAROUSEL_CARD_VIEW);
    }

    // Fits the hero image to the default card width, keeping the aspect ratio of wide images
    public int[] getImageSize() {
        if (heightOrDefault(defaultHeight) == 0 ||
                widthOrDefault(defaultWidth) == 0) return new int[]{0, 0};

        int width;
        int height;
        if (widthOrDefault(defaultWidth) > heightOrDefault(defaultHeight)) {
            width = defaultWidth;
            height = (int) (width * ((float) heightOrDefault(defaultHeight) / widthOrDefault(defaultWidth)));
        } else {
            height = width = defaultWidth;
        }
        return new int[]{width, height};
    }

    public enum CardState {
        PRE_SELECTED_CARD,
        CARD_WITH_CALLBACK_ONLY,
        CARD_WITH_CALLBACK_AND_VIEW_OPTION,
        ;

        /**
         * A public static field that getCardState returns whenever no other state applies.
         */
        public static CardState defaultState = CARD_WITH_CALLBACK_ONLY;
    }
}

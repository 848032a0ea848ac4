// Stands in for the Freshchat SDK's ImageFragment (com.freshchat.consumer.sdk.beans.fragment): an image
// part; its content is the image URL.
package com.freshchat.consumer.sdk.beans.fragment;

public class ImageFragment extends MessageFragment {
  private final int width;
  private final int height;

  public ImageFragment(String url, int width, int height) {
    super(FragmentType.IMAGE.asInt(), url);
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}

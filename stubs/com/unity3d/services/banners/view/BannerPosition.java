// Stand-in for Unity Ads' BannerPosition.
package com.unity3d.services.banners.view;

public enum BannerPosition { BOTTOM_CENTER }

// Stand-in for the mediation SDK's BannerFormat.
package vendor.ads.mediation;

public enum BannerFormat { STANDARD }

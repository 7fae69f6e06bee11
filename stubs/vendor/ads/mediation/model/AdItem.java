// Stand-in for the mediation SDK's AdItem.
package vendor.ads.mediation.model;

public class AdItem {}

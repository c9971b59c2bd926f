// Stand-in for Expo's service type, which no registry here serves: the marker type that the
// services ComponentHolder.registerService builds are cast to.
package expo.modules.kotlin.services;

public interface Service {
}

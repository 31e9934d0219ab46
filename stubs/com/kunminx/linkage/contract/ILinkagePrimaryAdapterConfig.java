// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
// (the library is not served by any registry): the app's settings for the group list.
package com.kunminx.linkage.contract;

/**
 * Settings of the primary (group name) list. The app sets nothing on it, so the stand-in's group
 * rows use their built-in look.
 */
public interface ILinkagePrimaryAdapterConfig {
}

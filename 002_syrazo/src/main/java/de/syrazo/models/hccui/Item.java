/*
 * Element placed in a Container, carrying three icon URL variants, a category, a QueryValue model
 * element, a friendly name, a layout zone, a URL and its HCCUI. The dashboardItem and
 * dashboardItemFor pair each reference another Item, like Container's dashboard pair; nothing here
 * links the two setters.
 */
package de.syrazo.models.hccui;

public interface Item extends HCCUIElement {

    String getIconURL();

    void setIconURL(final String url);

    Container getContainer();

    void setContainer(final Container container);

    ItemCategory getCategory();

    void setCategory(final ItemCategory category);

    QueryValue getModelElement();

    void setModelElement(final QueryValue modelElement);

    String getFriendlyName();

    void setFriendlyName(final String friendlyName);

    LayoutZone getZone();

    void setZone(final LayoutZone zone);

    Item getDashboardItem();

    void setDashboardItem(final Item dashboardItem);

    Item getDashboardItemFor();

    void setDashboardItemFor(final Item dashboardItem);

    String getUrl();

    void setUrl(final String url);

    String getVioletIconURL();

    void setVioletIconURL(final String url);

    String getWhiteIconURL();

    void setWhiteIconURL(final String url);

    HCCUI getHcc();

    void setHcc(final HCCUI hcc);
}

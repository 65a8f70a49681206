package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AbstractAppDescription;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps one app store JSON result onto an app description; every app built this way starts as
 * UNINSTALLED and has an empty frontend URI.
 */
class JSONAppDescription extends AbstractAppDescription implements AppDescription {

	private static final Logger LOGGER = LoggerFactory.getLogger(JSONAppDescription.class);

	/**
	 * Shared by every instance as the frontend URI.
	 */
	private static final URI EMPTY_URI = URI.create("");
	
    /**
     * Instantiates a new mapper for app descriptions.
     * 
     * @param storeIdentifier
     *            the app store identifier associated to the store providing the
     *            app description.
     * @param resultObject
     *            the JSONObject from which shall be parsed.
     * @param baseURL
     *            the base URL of the app store. Must not be null.
     * @param iconCache
     *            A cache that is used to obtain the icons.
     */
    public JSONAppDescription(final AppStoreIdentifier storeIdentifier, final JSONObject resultObject,
            final String baseURL, final AppIconCache<String> iconCache) {
        // The identifier is read before any validation, so a null resultObject or one without an
        // "id" string fails here inside the super call rather than at the Validate checks below.
        super(storeIdentifier, AppIdentifier.create(resultObject.getString("id")), AppState.UNINSTALLED);

        Validate.notNull(storeIdentifier, "storeIdentifier must not be null");
        Validate.notNull(resultObject, "resultObject must not be null");
        Validate.notNull(baseURL, "baseURL must not be null");

        // Handle descriptions
        if(resultObject.has("descriptions")){

            final JSONObject descriptions = resultObject.getJSONObject("descriptions");            
            // Prefers the "en" entry; if descriptions is empty, an empty object is used, so the
            // name falls back to the placeholder and no icon URL is found.
            final JSONObject description = getDescription(descriptions);
            final String iconUriString;

            this.setAppNameProperty(description);
            this.setAppDescrProperty(description);            
            this.setAppImgGradientProperty(description);
            // Yields an empty string when there is no image or no url, and that empty string is
            // still passed to the icon cache.
            iconUriString = createImageURIString(description);
            // Get the app icon from the iconCache
            appIcon = iconCache.getAppIcon(iconUriString);

            // The empty set returned here cannot be modified, while the fallback branch uses a
            // mutable HashSet; only the unmodifiable view ever leaves the class.
            screenshots = description.has("screenshots") ? parseScreenshots( description.getJSONArray("screenshots") ) : Collections.<URI>emptySet();
        }
        else{ // Fallback in case no descriptions have been received.
            screenshots = new HashSet<>();
            // Uses the same empty key that a description without an image would produce.
            appIcon = iconCache.getAppIcon("");
            LOGGER.warn("Received result from app store without 'descriptions' key set. ");
        }
        
            
            
        //handle categories
        if (resultObject.has("categories")){
            final JSONArray catArray = resultObject.getJSONArray("categories");
            for (int i = 0; i < catArray.length(); i++) {
                // A non-string entry makes getString throw a JSONException, so one malformed
                // category aborts the whole constructor.
                if (catArray.getString(i)!=null){
                    super.addCategory(AppStoreCategoryIdentifier.create(catArray.getString(i)));
                }
            }
        }

        //handle contact
        if (resultObject.has("contact")){
            final JSONObject contact = resultObject.getJSONObject("contact");
            this.setAppContactProperty(contact);
        }

        // Parse all properties related to version
        if(resultObject.has("versions")){
            this.parseVersions(resultObject);
        }
        else{
            LOGGER.warn("Received description does not contain versions.");
        }

        LOGGER.trace("Created JSONAppDescription for app identified by '{}'.", getAppIdentifier());

    }

    /**
     * Adds several contact properties to the description.
     * @param contact The JSONObject holding the contact description with the 
     * optional keys "name", "email", "website", "telephon" and "organisation".
     */
    private void setAppContactProperty(final JSONObject contact){
        // The JSON key "telephon" and the British "organisation" are read as spelled; the stored
        // property names use different spellings.
        if (contact.has("email")){
                super.putProperty("contactMail", contact.getString("email"));
        }
        if (contact.has("name")){
                super.putProperty("contactName", contact.getString("name"));
        }
        if (contact.has("organisation")){
                super.putProperty("contactOrganization", contact.getString("organisation"));
        }
        if (contact.has("telephon")){
                super.putProperty("contactTelephone", contact.getString("telephon"));
        }
        if (contact.has("website")){
                super.putProperty("contactWebsite", contact.getString("website"));
        }	
    }

    /**
     * Adds properties containing the beginning and the end of the gradient
     * that shall be applied to the image.
     * @param description The JSONObject holding the following gradient 
     * description:
     * <code>	"imageGradientBegin" : "033444",
	 * 	"imageGradientEnd" : "800000",
	 *	"image" : {
	 *		"url" : "https://example.com/649.png"
	 *		}</code>
     */
    private void setAppImgGradientProperty(final JSONObject description) {
        if (description.has("imageGradientBegin")){
            super.putProperty("gradientStart", description.getString("imageGradientBegin"));
        }
        if (description.has("imageGradientEnd")){
            super.putProperty("gradientStop", description.getString("imageGradientEnd"));
        }
	}

    /**
     * Adds properties containing descriptions of the app to this object.
     * @param description The JSONObject containing the description of the 
     * app in the following format:
     * <code>	"description" : "This app is just a test data holder",
	 *	"descriptionShort" : "Short App 645"</code>
     */
    private void setAppDescrProperty(final JSONObject description) {
        if (description.has("description")){
            final String descriptionString = description.getString("description");
            LOGGER.trace("Found app description : '{}'", descriptionString);
            super.putProperty("longDescription", descriptionString);
        }
        if (description.has("descriptionShort")){
            super.putProperty("shortDescription", description.getString("descriptionShort"));
        }
    }

    /**
     * Adds a property holding the name of the app.
     * @param description The JSONObject in format<br>
     * <code>"name": "My Super App"</code>
     */
    private void setAppNameProperty(final JSONObject description) {
        // Add the name of the app if available
        if(description.has("name")){
            super.putProperty("appName", description.getString("name"));
        }
        else{
            // A placeholder is stored so that "appName" is always present once a descriptions
            // object has been received.
            super.putProperty("appName", "App name is missing");
            LOGGER.warn("Received app description does not provide an app name");
        }
	}

    /**
     * Creates a new AppVersion for each versionJSONObject found in the 
     * JSONObject given and adds the description to this app.
     * @param resultObject the JSONObject from which app versions shall be 
     * created.
     */
    private void parseVersions(final JSONObject resultObject) {
        final JSONArray versions = resultObject.getJSONArray("versions");
        for(int i=0; i < versions.length(); i++){
            final JSONObject versionJSONObject = versions.getJSONObject(i);
            // A missing "createdAt" gives epoch 0, so such a version sorts as the oldest release
            // date.
            final Date releaseDate = new Date();
            releaseDate.setTime(versionJSONObject.has("createdAt") ? versionJSONObject.getLong("createdAt") : 0L);
            final String versionString = versionJSONObject.has("name") ? versionJSONObject.getString("name") : "";
            // Without an "id", every version shares the same placeholder ID.
            final String versionID = versionJSONObject.has("id") ? versionJSONObject.getString("id") : "No version provided";

            LOGGER.warn("Setting minimal and maximal runtime version to current runtime version, as not passed properly from the AppStore");
            // Both the minimum and maximum runtime version are pinned to the running runtime, so
            // each parsed version counts as matching exactly this runtime.
            final AppVersion version = new AppVersion(releaseDate, versionString, versionID, SYRAZORuntime.RUNTIME_VERSION, SYRAZORuntime.RUNTIME_VERSION );

            // Add permissions to version
            if( resultObject.has("permissions") ){
                version.addAPIPermissions( JSONAppDescription.parsePermissions( resultObject.getJSONObject("permissions") ) );
            }
            else{
                LOGGER.debug("Received app description having no API permissions.");
            }
            if( resultObject.has("devicePermissions") ){
                version.addDevicePropertyPermissions( JSONAppDescription.parsePermissions( resultObject.getJSONObject("devicePermissions") ) );
            }
            else{
                LOGGER.debug("Received app description having no device permissions.");
            }

            super.addVersion(version);
        }
    }

    /**
     * Gets the English description, or the first description found in the
     * descriptions object otherwise.
     * @param descriptions a vaild JSONObject that holds the description objects
     * @return the selected description, or an empty object if there is none
     */
    private static JSONObject getDescription(final JSONObject descriptions) {
        assert descriptions != null : "descriptions must not be null";
        if(descriptions.has("en")){
            return descriptions.getJSONObject("en");
        }
        else{
            // No English description, fall back to the first available one
            return descriptions.keySet().isEmpty() ? new JSONObject() : descriptions.getJSONObject( descriptions.keys().next() );
        }
    }

    /**
     * Gets the set of URIs from the JSONArray.
     * @param screens the JSONarray holding all the screenshots uris.
     * @return the set of URIs contained in the JSONArray
     */
    private static Set<URI> parseScreenshots(final JSONArray screens) {
        assert screens != null : "screens must not be null";
        final Set<URI> screenshots = new HashSet<>();
        for( int i = 0; i < screens.length(); i++ ){
            final JSONObject imageDescription = screens.getJSONObject(i);
            if( imageDescription.has("url") ){
                // A malformed URL makes URI.create throw IllegalArgumentException, which aborts
                // the constructor; duplicate URLs collapse into one entry.
                screenshots.add( URI.create( imageDescription.getString("url") ) );
            }
            else{
                LOGGER.warn("Could not parse screenshot URL.");
            }
        }
        return screenshots;
    }

    /**
     * Gets the mapping of permissions to permission types.
     * @param permissions the JSONobject holding the permission types.
     * @return the mapping of permissions to permission types.
     */
    private static Map<String, SYRAZOPermissionType> parsePermissions(final JSONObject permissions) {
        assert permissions != null : "permissions must not be null";
        final Map<String, SYRAZOPermissionType> permissionTypeMap = new HashMap<>(permissions.length());
        final Iterator<String> keyIterator = permissions.keys();
        while (keyIterator.hasNext()) {
            final String key = keyIterator.next();
            // Each value must exactly match an SYRAZOPermissionType constant name; anything else
            // throws IllegalArgumentException. Duplicate keys cannot occur because JSON object
            // keys are unique.
            permissionTypeMap.put(key, SYRAZOPermissionType.valueOf(permissions.getString(key)));
        }
        return permissionTypeMap;
    }

    /**
     * Gets the image url from the given description.
     * @param description the JSONObject holding the uri of the app icon.
     * @return the image url from the given description, or an empty string
     * if there is none.
     */
    private static String createImageURIString(final JSONObject description){
        assert description != null : "description must not be null";
        String imageURIstring = "";
        if(!description.has("image")){
            return imageURIstring;
        }

        final JSONObject imageDescription = description.getJSONObject("image");
        if( imageDescription.has("url") ){

            imageURIstring = imageDescription.getString( "url" );
        } else{
            LOGGER.warn("Could not parse image URL.");
        }

        return imageURIstring;
    }

    /**
     * The icon of the app.
     */
    private final AppIcon appIcon;

    /**
     * The set of screenshot URIs.
     */
    private final Set<URI> screenshots;

    /** {@inheritDoc} */
    @Override
    public final AppIcon getIcon() {
        return this.appIcon;
    }

    /** {@inheritDoc} */
    @Override
    public final URI getFrontendURI() {
        return EMPTY_URI;
    }

    /** {@inheritDoc} */
    @Override
    public final Set<URI> getScreenshots() {
        // A read-only view, so callers cannot change the internal set, but it still reflects that
        // set.
        return Collections.unmodifiableSet(this.screenshots);
    }
}

/*
 * Two callbacks, each receiving the end point that was closed or opened.
 */
package de.syrazo.runtime.service.setup.api;

import javax.annotation.Nonnull;

    public interface ApiEndPointObserver {

        void onClosed(@Nonnull final ApiEndPoint endPoint);

        void onOpened(@Nonnull final ApiEndPoint endPoint);

    }

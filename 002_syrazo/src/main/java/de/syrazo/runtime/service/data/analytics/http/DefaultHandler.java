/*
 * Fallback HTTP handler that answers any request with a NOT_FOUND HTML page naming the requested
 * sub path. The path is HTML-escaped before it is put into the page. The handler keeps no state,
 * so removal needs no work.
 */
package de.syrazo.runtime.service.data.analytics.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;

import javax.annotation.Nonnull;

public class DefaultHandler implements IOLITEHTTPRequestHandler
{
  @Nonnull
  private static final String NOT_FOUND_TEMPLATE = "No content available at the requested URL '%s'";

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath)
  {
    // Status is NOT_FOUND, matching the message that no content was found.
    return new IOLITEHTTPStaticResponse(String.format(NOT_FOUND_TEMPLATE, escapeHtml(subPath)), HTTPStatus.NOT_FOUND, "text/html");
  }

  /**
   * The sub path comes from the request and is placed into an HTML body, so markup characters are
   * escaped first. Example: "<a>" becomes "&lt;a&gt;".
   */
  @Nonnull
  private static String escapeHtml(String text)
  {
    // A null path becomes the text "null", the same text String.format would print for a null
    // argument.
    if (text == null)
    {
      return "null";
    }
    // Capacity starts at the input length; each escaped character grows the output, for example
    // "&" takes five characters.
    final StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      final char c = text.charAt(i);
      switch (c)
      {
        case '&':
          escaped.append("&amp;");
          break;
        case '<':
          escaped.append("&lt;");
          break;
        case '>':
          escaped.append("&gt;");
          break;
        case '"':
          escaped.append("&quot;");
          break;
        // The single quote has no named entity in older HTML, so its numeric character reference
        // is used.
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * No state is held, so removal needs no cleanup.
   */
  @Override
  public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID)
  {
  }

  @Override
  public final String toString()
  {
    return getClass().getSimpleName();
  }

}

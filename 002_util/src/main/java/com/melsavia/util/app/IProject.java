/*
 * A project that serializes itself to an XML DOM document.
 */
package com.melsavia.util.app;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public interface IProject {
    Document xmlUnparse() throws ParserConfigurationException;
}

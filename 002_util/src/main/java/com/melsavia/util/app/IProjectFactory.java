/*
 * Builds projects, either blank or from a parsed XML document.
 */
package com.melsavia.util.app;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

public interface IProjectFactory<T extends IProject> {
    T create();

    T xmlParse(Document doc) throws XPathExpressionException;
}

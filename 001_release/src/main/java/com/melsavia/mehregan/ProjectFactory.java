/*
 * Creates a new project starting with the first Pattern, or reads the pattern back from a parsed
 * project document.
 */
package com.melsavia.mehregan;

import com.melsavia.util.app.IProjectFactory;
import com.melsavia.util.pattern.Pattern;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

public class ProjectFactory implements IProjectFactory<Project> {
    @Override
    public Project create() {
        return new Project(Pattern.NW_HOR);
    }

    @Override
    public Project xmlParse(Document doc) throws XPathExpressionException {
        // The schema has already checked that the text is one of the pattern names.
        String name = XPathFactory.newInstance().newXPath().evaluate("/project/pattern", doc);
        return new Project(Pattern.valueOf(name));
    }
}

/*
 * The program's project: the traversal Pattern the user has chosen, written to XML as
 * <project><pattern>NAME</pattern></project>.
 */
package com.melsavia.mehregan;

import com.melsavia.util.app.IProject;
import com.melsavia.util.pattern.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A single mutable field; MainFrame edits it in place and then flags the change through its state
 * manager.
 */
public class Project implements IProject {
    private Pattern pattern;

    public Project(Pattern pattern) {
        this.pattern = pattern;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public Document xmlUnparse() throws ParserConfigurationException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("project");
        Element patternElement = doc.createElement("pattern");
        patternElement.setTextContent(pattern.name());
        root.appendChild(patternElement);
        doc.appendChild(root);
        return doc;
    }
}

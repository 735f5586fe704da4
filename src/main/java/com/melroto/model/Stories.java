/*
 * Wraps the news list shown as stories.
 */
package com.melroto.model;

import java.io.Serializable;
import java.util.List;

public class Stories implements Serializable {
    public List<News> news;
}

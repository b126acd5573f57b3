/*
 * Each constant carries one fixed Locale, and a constant is resolved either from its enum name or
 * from the JVM default locale. Either lookup falls back to a default language when nothing
 * matches.
 */
package com.siemens.deploymentcenter.ant.extension;

import java.util.Locale;

public enum SupportedLanguages {
	
	//english, simplified chinese, traditional chinese, german, spanish, french, italian, japanese, korean, 
	//russian, polish, czech, brazilian portuguese and hebrew
	ENGLISH(Locale.US), 
	SIMPLIFIED_CHINESE(Locale.CHINA),
	TRADITIONAL_CHINESE(Locale.TAIWAN),
	GERMAN(Locale.GERMANY),
	SPANISH(new java.util.Locale("es", "ES")), 
	FRENCH(Locale.FRANCE),
	ITALIAN(Locale.ITALY),
	JAPANESE(Locale.JAPAN),
	KOREAN(Locale.KOREA),
	RUSSIAN(new java.util.Locale("ru", "RU")),
	POLISH(new java.util.Locale("pl", "PL")),
	CZECH(new java.util.Locale("cs", "CZ")),
	PORTUGUESE(new java.util.Locale("pt", "BR")),
	HEBREW(new java.util.Locale("iw", "IL")); //Java uses the legacy code "iw" for hebrew instead of "he"
	
	java.util.Locale locale = null;
	
	SupportedLanguages(java.util.Locale l) {
		locale = l;
	}
	
	public static SupportedLanguages fromName(String name) {
		// The spelling SPANSIH is accepted as SPANISH before the exact-name search runs.
		if ("SPANSIH".equals(name)) {
			return SPANISH;
		}
		
		// ENGLISH is kept for null, unknown or differently cased names, because the comparison is
		// case-sensitive; for example "german" yields ENGLISH.
		SupportedLanguages lang = ENGLISH;
		for (SupportedLanguages language : SupportedLanguages.values()) {
			if (language.toString().equals(name)) {
				lang = language;
				break;
			}
		}
 		
		return lang;
	}
	
	public static SupportedLanguages getDefaultLanguage() {
		return SupportedLanguages.getDefaultLanguage(ENGLISH);
	}
	
	public static SupportedLanguages getDefaultLanguage(SupportedLanguages defLang) {
		java.util.Locale defLocale = java.util.Locale.getDefault();
		for (SupportedLanguages lang : SupportedLanguages.values()) {
			// Locale.equals compares language, country and variant, so a default of de_AT matches
			// no constant and defLang is returned.
			if (defLocale.equals(lang.getLocale())) {
				return lang;
			}
		}
		
		return defLang;
	}
	
	public java.util.Locale getLocale() {
		return locale;
	}
}

window.RendererLocale = { language: 'default' };

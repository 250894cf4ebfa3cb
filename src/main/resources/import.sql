create sequence CONTEUDO_SEQ
insert into Organica (id, nome) values (1, 'Servicos Centrais'), (2, 'Departamento de Urbanismo')
insert into EntidadeRole (id, nome) values (1, 'Gestor de processo')
insert into ProcessCalendar (id, nome) values (1, 'Calendario geral')
insert into DistribuicaoEtapa (id, nome) values (1, 'Por ordem de chegada')
insert into DynamicFormTemplate (id, nome) values (1, 'Formulario de pedido')
insert into ListaOpcoes (id, nome) values (1, 'Tipos de licenca'), (2, 'Documentos entregues'), (3, 'Formas de pagamento')
insert into OrganicaFuncao (id, idOrganica, idFuncao) values (1, 1, 1), (2, 1, 2), (3, 2, 1)
insert into Resource (id, nome) values (1, 'Tecnico'), (2, 'Viatura')
